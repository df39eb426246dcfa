/*
 * Base class for the debug fragment that sends its context, layout inflater and default ViewModel
 * factory through Hilt wrappers and runs member injection when the fragment attaches.
 * injectIfNeeded builds a ComponentContextWrapper around the host context, and getContext reuses
 * that same wrapper. The FragmentComponentManager is created once under componentLock and supplies
 * the component that is cast to DebugEntryPoint. Both onAttach overloads call the superclass
 * first, then build the wrapper, then inject.
 */
package app.debug2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvinix.visualizationvideomaker.ui.debug.DebugFragment;
import components.GeneratedComponentManager;
import contexts.ContextUtils;
import factories.ViewModelFactories;
import managers.ComponentContextWrapper;
import managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt wrapper superclass of DebugFragment. */
public abstract class DebugHiltFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Wrapped host context, null until the first injectIfNeeded call and then kept for the
   * fragment's lifetime.
   */
  public ComponentContextWrapper componentContext;

  /**
   * Read outside the lock in generatedComponent, so volatile lets other threads see a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /** When set, getContext() keeps returning the wrapped context even without a host context. */
  public boolean injected;

  /**
   * Set before inject() runs, so any later onAttach of either overload skips injection.
   */
  public boolean injectedOnce = false;

  public DebugHiltFragment() {}

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the framework inflater so views inflated for this fragment see a context tied to the
    // fragment component.
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return superLayoutInflater.cloneInContext(
        new ComponentContextWrapper(superLayoutInflater, this));
  }

  public final void injectIfNeeded() {
    // Only the first call captures the host context; later calls keep that first wrapper even if
    // the host changes.
    if (this.componentContext == null) {
      Context superContext = super.getContext();
      this.componentContext = new ComponentContextWrapper(superContext, this);
      this.injected = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the first check avoids the lock once the manager exists, and the
    // second stops two threads from each creating one.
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
    return ViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach, with the flag unset, this returns null as the platform Fragment does, instead
    // of a wrapper around a null context.
    if (super.getContext() == null && !injected) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach is accepted only if the existing wrapper resolves to the same activity; with
    // no wrapper yet, any activity passes.
    boolean validComponentContext = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        validComponentContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    if (!injectedOnce) {
      injectedOnce = true;
      DebugEntryPoint entryPoint = (DebugEntryPoint) generatedComponent();
      // Fails early if this wrapper is not a DebugFragment.
      entryPoint.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Unlike the Activity overload, this one does not compare the new context with an existing
    // wrapper.
    super.onAttach(context);
    injectIfNeeded();
    if (!injectedOnce) {
      injectedOnce = true;
      DebugEntryPoint entryPoint = (DebugEntryPoint) generatedComponent();
      // Fails early if this wrapper is not a DebugFragment.
      entryPoint.inject();
    }
  }

  public DebugHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
