/*
 * Hilt wiring for SimpleZenviNiaNumBarsFragment: its context and inflater are wrapped via
 * FragmentComponentManager, its component is built lazily, and view models are made by Hilt's
 * default factories. On first attach the component is cast to TextEntryPoint and injectText runs,
 * at most once per instance, whichever onAttach overload reaches the guard first.
 */
package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaNumBarsFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class SpectrumNumBarsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that generatedComponent's first, unlocked read never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public SpectrumNumBarsFragmentBase() {}

  // Creates the context wrapper on first use.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Needs the attached host context; after the first call the same wrapper is kept for this
      // instance.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater's context wraps the inflater's own and is linked to this fragment, so
    // inflated views see it.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is entered only while no manager exists, and the inner check lets just one thread
    // create it.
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
    // Until first init the flag is false, so with no host context an unattached fragment gets
    // null.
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
    // Fails when the existing wrapper's activity differs from the activity now attaching.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Set before injectText; androidx's onAttach(Context) also calls onAttach(Activity) when a
      // host activity exists, so the flag keeps it to one call.
      injected = true;
      TextEntryPoint entryPoint = (TextEntryPoint) generatedComponent();
      SimpleZenviNiaNumBarsFragment fragment =
          (SimpleZenviNiaNumBarsFragment) this;
      entryPoint.injectText();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      TextEntryPoint entryPoint = (TextEntryPoint) generatedComponent();
      SimpleZenviNiaNumBarsFragment fragment =
          (SimpleZenviNiaNumBarsFragment) this;
      entryPoint.injectText();
    }
  }

  public SpectrumNumBarsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
