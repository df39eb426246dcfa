package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Fragment base that builds a component manager on demand and wraps its context. The wrapper is
 * created once, through initializeComponentContext.
 */
public abstract class CaptionStyleFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public CaptionStyleFragmentBase() {}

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
    // A new wrapper around the inflater is made per call, so inflated views reach this fragment
    // via their context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read lets callers skip the lock once the manager exists. The second check under
    // the lock stops a duplicate from racing threads.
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
    // Before attach, super.getContext() is null, and null is returned unless disableGetContext was
    // set, rather than wrapping null.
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
    // Throws if the fragment is attached again with a different activity than the existing wrapper
    // holds. The first attach passes with a null wrapper.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Set first, so injectAudioMix runs only on the first attach, even when it throws.
      injected = true;
      AudioMixEntryPoint entryPoint = (AudioMixEntryPoint) generatedComponent();
      SimpleEditCaptionStyleFragment fragment =
          (SimpleEditCaptionStyleFragment) this;
      entryPoint.injectAudioMix();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // No comparison with the held wrapper happens on this path, unlike onAttach(Activity).
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AudioMixEntryPoint entryPoint = (AudioMixEntryPoint) generatedComponent();
      SimpleEditCaptionStyleFragment fragment =
          (SimpleEditCaptionStyleFragment) this;
      entryPoint.injectAudioMix();
    }
  }

  public CaptionStyleFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
