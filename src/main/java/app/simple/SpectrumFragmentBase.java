/*
 * Hilt wiring for SimpleZenviNiaFragment: wraps its context and inflater through
 * FragmentComponentManager, creates the component on demand and routes view models through Hilt's
 * default factories. The first attach casts the component to CaptionStyleEntryPoint and calls
 * injectCaptionStyle; the injected flag keeps that to a single call per instance.
 */
package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class SpectrumFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the lock-free null check in generatedComponent sees only a finished manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public SpectrumFragmentBase() {}

  // Creates the context wrapper on first use.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Uses the host context, so it must run after attach; the null guard keeps the first wrapper
      // for all later calls.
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
    // The second null check inside the lock settles races, so two threads never each create a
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
    // Wraps the default factory with Hilt's DefaultViewModelFactories and returns the resulting
    // factory for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // A detached fragment gives null here unless the fix flag is disabled, in which case the
    // cached wrapper is returned.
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
    // Rejects attaching the same instance to a different activity than its cached wrapper was
    // built for.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Set before the call and never reset; it stops injectCaptionSyle repeating when
      // onAttach(Context) runs onAttach(Activity) through super.
      injected = true;
      CaptionStyleEntryPoint entryPoint = (CaptionStyleEntryPoint) generatedComponent();
      SimpleZenviNiaFragment fragment =
          (SimpleZenviNiaFragment) this;
      entryPoint.injectCaptionStyle();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CaptionStyleEntryPoint entryPoint = (CaptionStyleEntryPoint) generatedComponent();
      SimpleZenviNiaFragment fragment =
          (SimpleZenviNiaFragment) this;
      entryPoint.injectCaptionStyle();
    }
  }

  public SpectrumFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
