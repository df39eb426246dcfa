/*
 * Gives SimpleEditCaptionPositionFragment its Hilt wiring: a context wrapper built from the host
 * context, an inflater cloned around a fragment-bound wrapper, a lazily created component and a
 * view model factory from Hilt's defaults. Whichever onAttach overload reaches the guard first
 * casts the component to CaptionStyleCallbacks and calls onStyleReady; later attaches skip it.
 */
package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class CaptionPositionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile because generatedComponent reads it outside the lock on its fast path.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Built on first need after attach and returned by getContext from then on for the fragment's
   * whole life.
   */
  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public CaptionPositionFragmentBase() {}

  // Creates the context wrapper on first use.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped around the inflater's own and
    // tied to this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Reached only while holding componentLock and after a second null check, so one manager
          // is created even under concurrent calls.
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
    // Before any attach disableGetContext is still false, so a fragment that was never attached
    // reports a null context.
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
    // Fails when an earlier wrapper belongs to a different activity, so one instance cannot be
    // attached to a second activity.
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
      CaptionStyleCallbacks callbacks = (CaptionStyleCallbacks) generatedComponent();
      // The cast throws ClassCastException unless this object is a
      // SimpleEditCaptionPositionFragment.
      SimpleEditCaptionPositionFragment fragment =
          (SimpleEditCaptionPositionFragment) this;
      callbacks.onStyleReady();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CaptionStyleCallbacks callbacks = (CaptionStyleCallbacks) generatedComponent();
      SimpleEditCaptionPositionFragment fragment =
          (SimpleEditCaptionPositionFragment) this;
      callbacks.onStyleReady();
    }
  }

  public CaptionPositionFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
