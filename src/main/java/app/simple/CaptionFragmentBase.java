/*
 * Supplies Hilt wiring for SimpleEditCaptionFragment: its context and layout inflater are wrapped
 * through FragmentComponentManager, its component is built lazily, and view models come from
 * Hilt's default factories. On the first attach the component is cast to CaptionSizeCallbacks and
 * onSizeReady runs, at most once per instance.
 */
package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class CaptionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public CaptionFragmentBase() {}

  // Creates the context wrapper on first use.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Reads super.getContext(), so this gives a usable wrapper only after the host is attached;
      // once set it is never cleared.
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
    // Double-checked locking: the inner check stops two racing threads from each creating a
    // manager.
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
    // If detached with the fix enabled this returns null; with the fix disabled the cached wrapper
    // is still returned.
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
    // Rejects an attach whose activity differs from the one the cached wrapper was built for.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Set before the callback: androidx's onAttach(Context) also calls onAttach(Activity) when a
      // host activity exists, and this flag keeps the callback to one run.
      injected = true;
      CaptionSizeCallbacks callbacks = (CaptionSizeCallbacks) generatedComponent();
      SimpleEditCaptionFragment fragment =
          (SimpleEditCaptionFragment) this;
      callbacks.onSizeReady();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CaptionSizeCallbacks callbacks = (CaptionSizeCallbacks) generatedComponent();
      SimpleEditCaptionFragment fragment =
          (SimpleEditCaptionFragment) this;
      callbacks.onSizeReady();
    }
  }

  public CaptionFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
