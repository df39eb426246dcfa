package popupmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import managers.ComponentContextWrapper;
import managers.FragmentComponentManager;
import contexts.ContextUtils;
import viewmodels.ViewModelFactories;
import components.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

/**
 * Final hooks mean every dialog subclass uses the wrapper context and is injected only once.
 */
public abstract class PopupDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /** The ContextWrapper that provides a base Context for the generated component. */
  public ComponentContextWrapper componentContext;

  /** Whether the generated component has been injected or not. */
  public boolean injected = false;

  /**
   * Volatile so a manager created under the lock is fully visible to unlocked readers.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object lock = new Object();

  public PopupDialogBase() {}

  public PopupDialogBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Lazily creates the component manager and returns its generated component. */
  @Override
  public final Object generatedComponent() {
    // Rechecked inside the lock so only one manager is ever created.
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
    // Built once; contextReady is not recomputed on later calls.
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
    // Before the first attach this returns null; after detach it returns the wrapper only if
    // contextReady was true.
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
    // Set before inject(), so injection happens at most once per dialog instance.
    if (!injected) {
      injected = true;
      PopupDialogInjector injector = (PopupDialogInjector) generatedComponent();
      // The cast fails fast if this base is used by another dialog.
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // This may call onAttach(Activity), which injects first; the injected flag prevents a repeat.
    super.onAttach(context);
    getComponentContext();
    if (!injected) {
      injected = true;
      PopupDialogInjector injector = (PopupDialogInjector) generatedComponent();
      // The cast fails fast if this base is used by another dialog.
      injector.inject();
    }
  }
}
