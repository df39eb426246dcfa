/*
 * An abstract Fragment base that attaches a dependency component to the fragment and injects it
 * through ColorBalanceEntryPoint. The first onAttach wraps the host context in a
 * ComponentContextWrapper. It then asks a FragmentComponentManager, created once under a lock, for
 * the component and calls injectColorBalance no more than once. getContext and onGetLayoutInflater
 * hand out the wrapper instead of the plain context. Both onAttach overloads share the wrapper and
 * the injected flag.
 */
package app.editimage.init;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;

import contextfix.ContextUtils;
import viewmodelfactory.ViewModelFactories;
import managers.ComponentContextWrapper;
import managers.FragmentComponentManager;
import generated.GeneratedComponentManager;

public abstract class ColorBalanceFragmentBase
        extends Fragment
        implements GeneratedComponentManager {

    /**
     * Created once by initComponentContext and kept, even if the fragment's own context later
     * changes or becomes null.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Captured together with componentContext. It decides whether getContext still returns the
     * wrapper once the fragment's own context is null.
     */
    public boolean hasBaseContext;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the entry point call and never cleared, so both onAttach overloads inject
     * only once per instance.
     */
    public boolean injected;

    public ColorBalanceFragmentBase() {
        super();
        injected = false;
    }

    public ColorBalanceFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper of the inflater and this fragment, so inflated
        // views resolve dependencies through the fragment.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    /**
     * Idempotent: only the first call, made while componentContext is still null, builds the
     * wrapper and records hasBaseContext.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            hasBaseContext = ContextUtils.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on later calls. The second check inside the lock keeps
        // concurrent callers from building two managers.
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
        // Wraps the fragment's own default factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // For example, after detach with hasBaseContext true, this check passes and the existing
        // wrapper is returned. With hasBaseContext false, the result is null.
        if ((super.getContext() == null) && !hasBaseContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity than the one the existing wrapper
        // resolves to.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The generated component must implement ColorBalanceEntryPoint. Otherwise the cast
        // throws, and because the flag is already set, injection is not retried.
        if (!injected) {
            injected = true;
            ((ColorBalanceEntryPoint) generatedComponent())
                    .injectColorBalance();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base Fragment may route this call into onAttach(Activity), which then does the
        // wrapping and injection first. Unlike that overload, this path performs no activity
        // check.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ColorBalanceEntryPoint) generatedComponent())
                    .injectColorBalance();
        }
    }
}
