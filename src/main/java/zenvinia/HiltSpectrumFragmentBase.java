/*
 * Connects a Fragment to injection through SpectrumEntryPoint. The flow is onAttach, then
 * initComponent to build the wrapper, then generatedComponent to get the component, which is cast
 * and asked to inject. getContext, the layout inflater and the view-model factory all route
 * through the same fragment-bound pieces.
 */
package zenvinia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentContextWrapper;
import components.FragmentComponentManager;
import contexts.ContextUtils;
import generated.GeneratedComponentManager;
import viewmodels.ViewModelFactories;

import dagger.hilt.internal.Preconditions;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNia0Fragment;

/**
 * Hilt base for ZenviNia0Fragment. It wraps the context, creates the component lazily, and
 * injects once.
 */
public abstract class HiltSpectrumFragmentBase extends Fragment implements GeneratedComponentManager {

    public ComponentContextWrapper componentContext;
    /**
     * Holds what ContextUtils.isContextFixEnabled reported for the first attached context.
     * getContext uses it to decide whether to keep answering after that context is gone.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before inject, so repeat attaches and the second onAttach overload skip
     * injection.
     */
    public boolean injected = false;

    public HiltSpectrumFragmentBase() {
        super();
    }

    /**
     * Passes a content layout resource id to the Fragment constructor.
     */
    public HiltSpectrumFragmentBase(int i) {
        super(i);
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }


    public final void initComponent() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            // Evaluated only together with the wrapper, so a later host context does not change
            // the flag.
            contextInjected = ContextUtils.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and contextInjected is still false,
        // so the result is null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponent();
        return componentContext;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ComponentContextWrapper contextWrapper = componentContext;
        // The wrapper is never rebuilt, so reattaching to an activity other than the one it
        // resolves to makes checkState throw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
        initComponent();
        if (!injected) {
            injected = true;
            SpectrumEntryPoint spectrumEntryPoint = ((SpectrumEntryPoint) generatedComponent());
            spectrumEntryPoint.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponent();
        if (!injected) {
            injected = true;
            SpectrumEntryPoint spectrumEntryPoint = ((SpectrumEntryPoint) generatedComponent());
            spectrumEntryPoint.inject();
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
        // The lock is taken only while the manager is null. After that, each call goes straight to
        // getComponent.
        return componentManager.getComponent();
    }
}
