/*
 * Hilt wiring for SimpleEditFragment: wraps the context and inflater via FragmentComponentManager,
 * builds the component on first request and takes the view model factory from Hilt's defaults. The
 * first attach casts the component to BgImageCropEntryPoint and calls injectBgImageCrop; the
 * injected flag stops any later attach from repeating that.
 */
package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class SimpleEditFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the unlocked fast path of generatedComponent sees either null or a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public SimpleEditFragmentBase() {}

  // Creates the context wrapper on first use.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Needs the host context, hence only meaningful after attach; afterwards the wrapper stays
      // fixed for this instance.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper tied to this fragment, so views it inflates see that
    // wrapped context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock and again inside it, so at most one manager is ever created.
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
    // With no host context this returns null, unless the fix flag read at first init says the fix
    // is disabled, which returns the cached wrapper.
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
    // Refuses an attach to an activity other than the one behind the existing wrapper.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Flag is set first and never cleared: androidx's onAttach(Context) calls onAttach(Activity)
      // when a host activity exists, and this keeps injectBgImageCrop to one call.
      injected = true;
      BgImageCropEntryPoint entryPoint = (BgImageCropEntryPoint) generatedComponent();
      SimpleEditFragment fragment =
          (SimpleEditFragment) this;
      entryPoint.injectBgImageCrop();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BgImageCropEntryPoint entryPoint = (BgImageCropEntryPoint) generatedComponent();
      SimpleEditFragment fragment =
          (SimpleEditFragment) this;
      entryPoint.injectBgImageCrop();
    }
  }

  public SimpleEditFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
