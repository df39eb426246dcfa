/*
 * Base fragment that builds its dependency component lazily and injects itself once when attached.
 * onAttach creates a ComponentContextWrapper through ensureComponentManager, then casts
 * generatedComponent() to FragmentInjector and calls inject(), guarded by the injected flag.
 * getContext() returns that same wrapper, layout inflaters are cloned onto a new wrapper, and view
 * models come from the default factory passed through ViewModelFactories.wrap.
 */
package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import components.ComponentContextWrapper;
import components.FragmentComponentManager;
import generated.GeneratedComponentManager;
import contexts.ContextUtils;
import viewmodels.ViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment
        extends Fragment implements GeneratedComponentManager {
    public InjectableFragment() {
        super();
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Created lazily on the first call to generatedComponent().
    public volatile FragmentComponentManager component;

    /**
     * Together with the volatile component field, this lock makes concurrent first callers of
     * generatedComponent() share one FragmentComponentManager.
     */
    public final Object componentLock = new Object();
    public ComponentContextWrapper componentManager;

    // When set, getContext() returns the wrapper even while the fragment itself has no context.
    public boolean disableGetContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a copy of the parent inflater whose context is a new wrapper over
        // this fragment, so inflated views see that wrapper.
        return inflater.cloneInContext(
                new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is false, so null is
        // returned; if the flag was set true, the stored wrapper is returned even after the host
        // context is gone.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /**
     * Creates the {@link ComponentContextWrapper} if it has not already been created.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    new ComponentContextWrapper(super.getContext(), this);
            // Evaluated only once, when the wrapper is first built, from the context present at
            // that moment.
            disableGetContext =
                    ContextUtils.needsGetContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * Injects the fragment once, on its first attach.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    // Rejects a second attach to a different activity before injecting.
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper =
                componentManager;
        // Passes on the first attach, while no wrapper exists, or when the wrapper's activity is
        // the one attaching now. A fragment attached to activity A and later to activity B throws
        // IllegalStateException here. The check runs before ensureComponentManager, so it compares
        // against the wrapper from the earlier attach.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(/* owner= */ this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Set true before inject() runs, so whichever onAttach overload fires first injects, and every
     * later attach skips injection.
     */
    public boolean injected = false;
}
