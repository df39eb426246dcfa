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
 * The final hooks keep every subclass on the wrapper context and a single injection per instance.
 */
public abstract class EditAudioVolumeBaseFragment extends Fragment implements GeneratedComponentManager {
  /** The ContextWrapper that provides a base Context for the generated component. */
  public ComponentContextWrapper componentContext;

  /** Whether the generated component has been injected or not. */
  public boolean injected = false;

  /**
   * Volatile so the unlocked read in generatedComponent sees a completely constructed manager.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object lock = new Object();

  public EditAudioVolumeBaseFragment() {}

  public EditAudioVolumeBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Lazily creates the component manager and returns its generated component. */
  @Override
  public final Object generatedComponent() {
    // Double-checked so the lock is taken only until the manager exists.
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
    // Created once; repeated attaches reuse this wrapper and the contextReady value recorded with
    // it.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ComponentContextWrapper(context, this);
      contextReady = ContextUtils.isContextReady(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the component wrapper as their context.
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
    // Null until the first attach, because contextReady starts false.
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
    // Injection runs only once, even if the fragment is attached again later.
    if (!injected) {
      injected = true;
      EditAudioVolumeFragmentInjector injector = (EditAudioVolumeFragmentInjector) generatedComponent();
      // The cast fails fast if this base is used by another fragment.
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // May invoke onAttach(Activity), which injects first; the flag below then skips a second
    // injection.
    super.onAttach(context);
    getComponentContext();
    if (!injected) {
      injected = true;
      EditAudioVolumeFragmentInjector injector = (EditAudioVolumeFragmentInjector) generatedComponent();
      // The cast fails fast if this base is used by another fragment.
      injector.inject();
    }
  }
}
