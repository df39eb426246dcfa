/*
 * Base fragment that lazily builds a wrapped context and an injection component manager, then
 * injects the home fragment's members once on attach through the home entry point. getContext and
 * the layout inflater both hand out the wrapper instead of the host context, so lookups from the
 * fragment reach the component. The activity overload of onAttach also checks that the fragment is
 * never re-attached to a different activity.
 */
package app.billing;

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


public abstract class HiltHomeFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dg.h_2 componentManager;
    /**
     * Set from the get-context fix flag; when true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so injection runs at most once per fragment.
     */
    public boolean injected = false;

    public HiltHomeFragmentBase() {
    }

    public HiltHomeFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new dg.h_2(inflater, this));
    }

    public final void initComponentManager() {
        // The wrapper is created on the first call only and reused afterwards.
        if (this.componentManager == null) {
            this.componentManager = new dg.h_2(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once the host context is gone and the flag is false, null is returned, as a plain
        // fragment would.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dg.h_2 componentContextWrapper = this.componentManager;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            HomeFragmentEntryPoint entryPoint = (HomeFragmentEntryPoint) generatedComponent();
            entryPoint.injectHome();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass call may itself reach the activity overload, which then performs the
        // injection; the flag turns the rest of this method into a no-op in that case.
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            HomeFragmentEntryPoint entryPoint = (HomeFragmentEntryPoint) generatedComponent();
            entryPoint.injectHome();
        }
    }
}
