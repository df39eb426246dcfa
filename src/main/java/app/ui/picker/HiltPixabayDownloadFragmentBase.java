/*
 * Base fragment for the download screen that lazily creates a context wrapper and a component
 * manager, then injects its members once through the download entry point. Both getContext and the
 * inflater returned by onGetLayoutInflater expose the wrapper rather than the host context, so
 * anything resolved from the fragment reaches the component. Attaching through the activity
 * overload also verifies that the fragment is not being re-attached to another activity.
 */
package app.ui.picker;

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

public abstract class HiltPixabayDownloadFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dg.h_2 componentManager;
    /**
     * Copied from the get-context fix flag; when true, getContext still returns the wrapper after
     * the host context has been dropped.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Checked by both onAttach overloads so the download injection happens no more than once.
     */
    public boolean injected = false;

    public HiltPixabayDownloadFragmentBase() {
    }

    public HiltPixabayDownloadFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new dg.h_2(inflater, this));
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper; later calls keep the existing one.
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
        // With no host context and the flag false, this returns null the way an ordinary fragment
        // does.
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
        // Fails with IllegalStateException when a wrapper already exists and points at a different
        // activity from the one attaching.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            PixabayDownloadEntryPoint entryPoint = (PixabayDownloadEntryPoint) generatedComponent();
            entryPoint.injectDownload();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass call can route into the activity overload, which injects first; in that
        // case the flag makes the remaining steps here do nothing.
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            PixabayDownloadEntryPoint entryPoint = (PixabayDownloadEntryPoint) generatedComponent();
            entryPoint.injectDownload();
        }
    }
}
