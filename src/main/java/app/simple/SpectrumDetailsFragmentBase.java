/*
 * Hilt wiring for SimpleZenviNiaOptFragment: context and inflater wrapped through
 * FragmentComponentManager, component created lazily, view model factory from Hilt. On first
 * attach the component, cast to SpectrumDetailsCallbacks, receives onDetailsReady at most once per
 * instance. No constructor is declared here, so only the implicit no-argument one exists and there
 * is no layout-id constructor.
 */
package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


public abstract class SpectrumDetailsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so generatedComponent's check outside the lock never observes a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  // Creates the context wrapper on first use.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Depends on the host context, so it is only set up after attach; once set, this instance
      // keeps the same wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
    // Double-checked locking: the lock is taken only while the manager is still missing.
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
    // Before any attach disableGetContext is false, so an unattached fragment reports null here.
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
    // Fails if the cached wrapper came from a different activity than the one now attaching.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Set before the callback so a nested onAttach(Activity) call from androidx's
      // onAttach(Context) does not run it twice.
      injected = true;
      // The casts require the component to implement SpectrumDetailsCallbacks and this object to
      // be a SimpleZenviNiaOptFragment, or ClassCastException is thrown.
      SpectrumDetailsCallbacks callbacks = (SpectrumDetailsCallbacks) generatedComponent();
      SimpleZenviNiaOptFragment fragment =
          (SimpleZenviNiaOptFragment) this;
      callbacks.onDetailsReady();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      SpectrumDetailsCallbacks callbacks = (SpectrumDetailsCallbacks) generatedComponent();
      SimpleZenviNiaOptFragment fragment =
          (SimpleZenviNiaOptFragment) this;
      callbacks.onDetailsReady();
    }
  }
}
