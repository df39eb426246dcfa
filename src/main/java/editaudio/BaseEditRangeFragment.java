package editaudio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import managers.ComponentContextWrapper;
import managers.FragmentComponentManager;
import contexts.ContextUtils;
import viewmodels.ViewModelFactories;
import components.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * All context and lifecycle hooks are final, so a subclass always gets the wrapper context and a
 * single injection.
 */
public abstract class BaseEditRangeFragment extends Fragment implements GeneratedComponentManager {
  /** The ContextWrapper that provides a base Context for the generated component. */
  public ComponentContextWrapper componentContext;

  /** Whether the generated component has been injected or not. */
  public boolean injected = false;

  /**
   * Volatile so threads that read it outside the lock see a fully built manager.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object lock = new Object();

  public BaseEditRangeFragment() {}

  public BaseEditRangeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Lazily creates the component manager and returns its generated component. */
  @Override
  public final Object generatedComponent() {
    // Rechecked under the lock so concurrent first calls create only one manager.
    if (generatedComponentManager == null) {
      synchronized (lock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }

    return generatedComponentManager.generatedComponent();
  }

  /** Creates the ContextWrapper if it hasn't been created yet. */
  public final void getComponentContext() {
    // The wrapper is never replaced once set, and contextReady keeps the value computed here.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ComponentContextWrapper(context, this);
      contextReady = ContextUtils.isContextReady(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.fragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
  }

  // Whether getContext() still hands out the wrapper when the base context is gone.
  public boolean contextReady;

  @Override
  @Nullable
  public final Context getContext() {
    // Returns the wrapper after detach only if contextReady was true when the wrapper was built.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    getComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext)
                == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    getComponentContext();
    // Set before inject(), so a failed injection is not retried on a later attach.
    if (!injected) {
      injected = true;
      EditAudioPlaybackRangeFragmentInjector injector = (EditAudioPlaybackRangeFragmentInjector) generatedComponent();
      // The cast fails fast if this base is used by another fragment.
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // This may already run onAttach(Activity) and inject; the injected flag then skips injection
    // below.
    super.onAttach(context);
    getComponentContext();
    if (!injected) {
      injected = true;
      EditAudioPlaybackRangeFragmentInjector injector = (EditAudioPlaybackRangeFragmentInjector) generatedComponent();
      // The cast fails fast if this base is used by another fragment.
      injector.inject();
    }
  }
}
