/*
 * Lazily creates a FragmentComponentManager for SimpleEditCaptionStyleFragment and, on first
 * attach, casts its component to AudioMixEntryPoint and calls injectAudioMix, at most once per
 * instance. The contextWrapper field holds a dg.h_2 built from the host context and this fragment,
 * and getContext returns it; inflaters are cloned around a fresh dg.h_2 built from the inflater.
 */
package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleFragment;

public abstract class CaptionStyleFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Volatile so readers outside the lock in generatedComponent see a completed manager or null.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Null until initializeComponentContext runs after attach; afterwards the same instance is
   * returned by every getContext call.
   */
  public dg.h_2 contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public CaptionStyleFragmentBase() {}

  // Creates the context wrapper on first use.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = new dg.h_2(super.getContext(), this);
      // Read once together with the wrapper; later calls leave both unchanged.
      disableGetContext = ag.a_2.a(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(new dg.h_2(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock ensures one manager even if several threads ask at
    // once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cg.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // While the flag is still false, which is its value before the first attach, a missing host
    // context gives null.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dg.h_2 wrappedActivity = contextWrapper;
    // Fails if the cached wrapper's activity is not the one now attaching.
    Preconditions.checkState(
        wrappedActivity == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Set before the call; the guard also keeps the call to one when onAttach(Context) invokes
      // onAttach(Activity) through super.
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
