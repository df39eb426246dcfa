/*
 * Fragment base that wires a Hilt component into the fragment: it builds a
 * FragmentComponentManager on demand, injects once via EncodeCodecFragmentInjector when first
 * attached, and serves a dg.h_2 over the host context in place of the plain context. The wrapper
 * is always set up before injection, and the injected flag keeps injection to one run per instance
 * even if both attach overloads fire.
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

public abstract class EncodeCodecFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Created at most once by initContextWrapper and kept across later attaches; getContext returns
   * it instead of the host context.
   */
  public dg.h_2 contextWrapper;
  public boolean allowNullContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public EncodeCodecFragmentBase() {
  }

  public EncodeCodecFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new dg.h_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dg.h_2 componentContextWrapper = contextWrapper;
    Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(
        componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EncodeCodecFragmentInjector) generatedComponent()).injectEncodeCodecFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EncodeCodecFragmentInjector) generatedComponent()).injectEncodeCodecFragment();
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is required here: this class's getContext() would call
      // initContextWrapper again and loop, since the wrapper is not yet set.
      contextWrapper = new dg.h_2(super.getContext(), this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the manager is built under componentLock at most once even when
    // several threads request the component together.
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
    // Without a host context this returns null unless the FragmentGetContextFix flag read at
    // wrapper creation allowed otherwise.
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
}
