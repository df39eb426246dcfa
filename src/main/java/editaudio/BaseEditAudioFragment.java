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
 * Every context and lifecycle hook here is final, so subclasses cannot bypass the wrapper context
 * or the one-time injection.
 */
public abstract class BaseEditAudioFragment extends Fragment implements GeneratedComponentManager {
  /** The ContextWrapper that provides a base Context for the generated component. */
  public ComponentContextWrapper componentContext;

  /** Whether the generated component has been injected or not. */
  public boolean injected = false;

  /**
   * Volatile so a manager published under the lock is seen fully built by threads that skip the
   * lock.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object lock = new Object();

  public BaseEditAudioFragment() {}

  public BaseEditAudioFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Lazily creates the component manager and returns its generated component. */
  @Override
  public final Object generatedComponent() {
    // The second test under the lock keeps two racing callers from each creating a manager.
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
    // Built once and kept; contextReady is fixed from this first call onward.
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
    // Before the first attach this always returns null, because contextReady is still false.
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
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    getComponentContext();
    // Keeps injection to once per instance, even across a later reattach.
    if (!injected) {
      injected = true;
      EditAudioFragmentInjector injector = (EditAudioFragmentInjector) generatedComponent();
      // The cast fails fast if this base is used by another fragment.
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach(Context) may call onAttach(Activity), which already injects; the injected
    // flag stops a second pass.
    super.onAttach(context);
    getComponentContext();
    if (!injected) {
      injected = true;
      EditAudioFragmentInjector injector = (EditAudioFragmentInjector) generatedComponent();
      // The cast fails fast if this base is used by another fragment.
      injector.inject();
    }
  }
}
