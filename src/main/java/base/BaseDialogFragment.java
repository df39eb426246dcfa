/*
 * The same Hilt setup for a bottom-sheet DialogFragment: a fragment component built on first use,
 * a context and inflater wrapped around it, and Hilt's view model factory. Each attach wraps the
 * host context once and injects once. A second attach from another activity fails the state check.
 * Injection goes through injectMembers, which a subclass can override to inject more. getContext
 * returns the wrapper, or null before the first attach and after the framework context is gone,
 * unless Hilt's context fix is disabled.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base of the bottom-sheet dialogs whose component injects no fields: it wires their
 * context, inflater and view model factory through the fragment component.
 */
public abstract class BaseDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; built from the framework context then and reused after.
   */
  public ContextWrapper componentContext;

  /**
   * Set from Hilt's flag when the wrapper is built; true keeps getContext returning the wrapper
   * once the fragment is detached.
   */
  public boolean contextReady;

  /**
   * volatile, so the double-checked creation below publishes a fully built manager to every
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseDialogFragment() {}

  public BaseDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // The first check runs without the lock for speed; the second, inside the lock, keeps two
    // racing threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      // super.getContext is the framework context; using the overridden getContext here would call
      // back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a component-aware context, so views this sheet inflates can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one: view models Hilt knows come from the component, and
    // the rest from the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @Nullable
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a second attach brings another activity, since the wrapper made for the first
    // activity would be kept.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    // For an activity host the framework calls the Activity overload from this one, so both may
    // run; the flag and the null check keep each step to one run.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  /** Runs once, on whichever attach comes first. */
  public final void inject() {
    // Set before injectMembers runs, so injection happens once for the life of the fragment,
    // whichever attach comes first.
    if (!injected) {
      injected = true;
      // A subclass overriding injectMembers decides what gets injected; this guard still limits it
      // to one run.
      injectMembers();
    }
  }

  /** What the fragment component injects; the dialogs with no injected fields only report in. */
  protected void injectMembers() {
    ((app.fragment.base.FragmentInjector) generatedComponent()).inject();
  }
}
