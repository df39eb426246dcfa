/*
 * Wires a fragment into Hilt dependency injection and runs
 * ShadowPresetFragmentInjector.injectShadowPresetFragment() once per instance. On attach,
 * ensureComponentManager stores a dg.h_2 built from the base context and this fragment, and
 * records ag.a_2.a of that context in isContextChecked. getContext() returns the stored dg.h_2,
 * and onGetLayoutInflater clones each inflater with a new dg.h_2 of its own.
 */
package injectfragment;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ShadowPresetFragmentBase
        extends Fragment
        implements GeneratedComponentManager<Object> {

    // Volatile for the double-checked initialization in generatedComponent().
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager so concurrent callers of generatedComponent() share one
     * instance.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the injector call, so later attaches skip injection and a call that throws is not
     * retried.
     */
    public boolean injected = false;

    public dg.h_2 componentContextWrapper;

    public boolean isContextChecked;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new dg.h_2(inflater, this));
    }

    // Lazily wraps the base context.
    public final void ensureComponentManager() {
        // Only the first call builds the wrapper and reads the flag; later calls leave both
        // unchanged, even after detach.
        if (componentContextWrapper == null) {
            componentContextWrapper = new dg.h_2(super.getContext(), this);
            isContextChecked = ag.a_2.a(super.getContext());
        }
    }

    /**
     * Returns the generated component used to perform injection on the fragment implementing this
     * class.
     */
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
        // cg.a_2.a receives this fragment and the superclass's default factory, and its result
        // becomes the fragment's default view model factory.
        return cg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns null only if detached and isContextChecked is false.
    @Override
    public final Context getContext() {
        if ((super.getContext() == null) && !isContextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        dg.h_2 componentContextWrapper = this.componentContextWrapper;
        // Throws IllegalStateException if a wrapper from an earlier attach leads to another
        // activity than the one now attaching.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureComponentManager();
        inject();
    }

    // Inject if we haven't yet.
    private void inject() {
        if (!injected) {
            injected = true;
            ShadowPresetFragmentInjector injector = (ShadowPresetFragmentInjector)generatedComponent();
            // Requires this to be a ShadowPresetFragment; any other subclass fails here with
            // ClassCastException.
            ShadowPresetFragment unsafeCasted = (ShadowPresetFragment)this;
            injector.injectShadowPresetFragment();
        }
    }
}
