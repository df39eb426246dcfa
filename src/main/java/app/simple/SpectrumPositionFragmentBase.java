/*
 * Hilt wiring for SimpleZenviNiaPositionFragment: a wrapped context and inflater via
 * FragmentComponentManager, a lazily built component and a view model factory from Hilt's
 * defaults. The first attach casts the component to SpectrumPositionCallbacks and calls
 * onPositionReady; the injected flag, never reset, stops any repeat for the same instance,
 * including the nested call between the two onAttach overloads.
 */
package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaPositionFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class SpectrumPositionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the unlocked null check in generatedComponent sees either null or a complete
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Created on first need after attach and then returned by every getContext call for this
   * instance.
   */
  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public SpectrumPositionFragmentBase() {}

  // Creates the context wrapper on first use.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only once, alongside the wrapper; later calls change neither.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the inner check inside componentLock makes sure only one manager is
    // created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // With no host context this gives null while the flag is false, its value before the first
    // attach; once the flag is true the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Stops the instance from being attached to an activity other than the one its cached wrapper
    // was built for.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      injected = true;
      // The casts throw ClassCastException unless the component implements
      // SpectrumPositionCallbacks and this is a SimpleZenviNiaPositionFragment.
      SpectrumPositionCallbacks callbacks = (SpectrumPositionCallbacks) generatedComponent();
      SimpleZenviNiaPositionFragment fragment =
          (SimpleZenviNiaPositionFragment) this;
      callbacks.onPositionReady();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      SpectrumPositionCallbacks callbacks = (SpectrumPositionCallbacks) generatedComponent();
      SimpleZenviNiaPositionFragment fragment =
          (SimpleZenviNiaPositionFragment) this;
      callbacks.onPositionReady();
    }
  }

  public SpectrumPositionFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
