/*
 * Fragment base that lazily creates a Hilt FragmentComponentManager, injects once through
 * DraroVanFragmentInjector on the first attach, and hands out a dg.h_2 built over the host context
 * from getContext and the layout inflater. Both onAttach overloads create that wrapper before
 * injecting, and the injected flag stops a second injection when one overload leads into the
 * other.
 */
package app.drarovan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DraroVanFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  public dg.h_2 contextWrapper;
  /**
   * Read from FragmentGetContextFix when the wrapper is made; while false, getContext returns null
   * whenever the fragment has no host context.
   */
  public boolean allowNullContext;

  /**
   * Volatile so the unlocked first check in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public DraroVanFragmentBase() {
  }

  public DraroVanFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone bound to a dg.h_2 gives views created for this fragment that
    // context.
    return inflater.cloneInContext(new dg.h_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dg.h_2 componentContextWrapper = contextWrapper;
    // Fails when a wrapper already exists and leads to a different activity than this attach
    // supplies, so one wrapper is never reused across activities.
    Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(
        componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DraroVanFragmentInjector) generatedComponent()).injectDraroVanFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DraroVanFragmentInjector) generatedComponent()).injectDraroVanFragment();
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext() calls back into
      // initContextWrapper and would recurse while the wrapper is still null.
      contextWrapper = new dg.h_2(super.getContext(), this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
}
