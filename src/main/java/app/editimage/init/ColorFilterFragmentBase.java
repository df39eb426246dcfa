/*
 * An abstract Fragment base that connects the fragment to a dependency component and injects it
 * through ColorFilterEntryPoint. When attached, it wraps the host context once in a
 * ComponentContextWrapper. It then gets the component from a FragmentComponentManager that is
 * created lazily under a lock, and calls injectColorFilter no more than once. getContext and the
 * layout inflater expose that wrapper. Both onAttach overloads share the wrapper and the injected
 * flag.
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

public abstract class ColorFilterFragmentBase
        extends Fragment
        implements GeneratedComponentManager {

    /**
     * The wrapper is built once and reused; it is not rebuilt when the underlying context changes.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Only written while componentContext is being created. When true, getContext returns the
     * wrapper even while the fragment's own context is null.
     */
    public boolean hasBaseContext;
    /**
     * Volatile because generatedComponent reads it outside the lock before deciding whether to
     * create it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice. It is set before the injection call and never reset.
     */
    public boolean injected;

    public ColorFilterFragmentBase() {
        super();
        injected = false;
    }

    public ColorFilterFragmentBase(int contentLayoutId) {
        // Passes the layout id to the Fragment constructor, which AndroidX uses as the view to
        // inflate by default.
        super(contentLayoutId);
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see a wrapper around the inflater and this fragment, not the plain host
        // context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            hasBaseContext = ContextUtils.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Locks only while the manager is missing. The repeated check inside the lock makes
            // sure a single manager is created.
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
        // Null only when the fragment has no context and no base context was seen. Otherwise this
        // returns the wrapper, creating it if needed.
        if ((super.getContext() == null) && !hasBaseContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, the activity found through it must be this activity, or the
        // state check fails.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Casting to ColorFilterEntryPoint requires the component to implement it, or a
        // ClassCastException is thrown after the flag is set.
        if (!injected) {
            injected = true;
            ((ColorFilterEntryPoint) generatedComponent())
                    .injectColorFilter();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base Fragment may forward this call to onAttach(Activity). In that case the wrapper
        // and injection already exist and the steps below are skipped. This path makes no activity
        // check.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ColorFilterEntryPoint) generatedComponent())
                    .injectColorFilter();
        }
    }
}
