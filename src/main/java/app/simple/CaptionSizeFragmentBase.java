/*
 * Provides Hilt wiring for SimpleEditCaptionSizeFragment: context and inflater wrapped via
 * FragmentComponentManager, a component created lazily and a view model factory taken from Hilt.
 * On the first attach the component is cast to CaptionSizeEntryPoint and injectCaptionSize is
 * called, at most once per instance, whichever onAttach overload gets there first.
 */
package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class CaptionSizeFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the first null check in generatedComponent, done without the lock, sees only a
   * fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public CaptionSizeFragmentBase() {}

  // Creates the context wrapper on first use.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Uses the host context, so this must run after attach; the null check makes later calls
      // keep the first wrapper.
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
    // The outer check avoids taking the lock once the manager exists; the inner one settles races
    // between threads.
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
    // Hands the standard factory to Hilt's DefaultViewModelFactories, whose returned factory is
    // then used for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // A null host context yields null here unless the fix flag read at first init is disabled, in
    // which case the cached wrapper is returned.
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
    // Stops a second attach to a different activity than the one the existing wrapper was made
    // for.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Flag set first and never reset, so the entry point call is not repeated when
      // onAttach(Context) passes through onAttach(Activity).
      injected = true;
      CaptionSizeEntryPoint entryPoint = (CaptionSizeEntryPoint) generatedComponent();
      SimpleEditCaptionSizeFragment fragment =
          (SimpleEditCaptionSizeFragment) this;
      entryPoint.injectCaptionSize();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CaptionSizeEntryPoint entryPoint = (CaptionSizeEntryPoint) generatedComponent();
      SimpleEditCaptionSizeFragment fragment =
          (SimpleEditCaptionSizeFragment) this;
      entryPoint.injectCaptionSize();
    }
  }

  public CaptionSizeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
