/*
 * Sets up a bottom-sheet dialog fragment for injection. On attach it wraps the host context in a
 * ComponentContextWrapper and creates the FragmentComponentManager on first request. It then casts
 * the component to BarTypeDialogEntryPoint and calls inject a single time; getContext and inflated
 * views use the wrapper from then on.
 */
package zenvinia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import dagger.hilt.internal.Preconditions;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentContextWrapper;
import components.FragmentComponentManager;
import contexts.ContextUtils;
import generated.GeneratedComponentManager;
import viewmodels.ViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.BarTypeDialog;

public abstract class HiltBarTypeDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager {

    public ComponentContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * Volatile and guarded by componentLock, so at most one manager is published and other threads
     * see it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBarTypeDialogBase() {
        super();
    }

    /**
     * Forwards a content layout resource id to the BottomSheetDialogFragment constructor.
     */
    public HiltBarTypeDialogBase(int i) {
        super(i);
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater request gets its own wrapper, and componentContext is not reused here. The
        // clone leaves the parent inflater untouched.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }


    public final void initComponent() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextInjected = ContextUtils.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Before any attach this returns null instead of wrapping a null context. Once the wrapper
        // exists and contextInjected is true, it keeps returning the wrapper.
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
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
        initComponent();
        // Both overloads share the injected flag, so whichever runs first injects and the other
        // skips.
        if (!injected) {
            injected = true;
            BarTypeDialogEntryPoint barTypeDialogEntryPoint = ((BarTypeDialogEntryPoint) generatedComponent());
            barTypeDialogEntryPoint.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The wrapped factory becomes the default for view models requested without an explicit
        // factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponent();
        if (!injected) {
            injected = true;
            BarTypeDialogEntryPoint barTypeDialogEntryPoint = ((BarTypeDialogEntryPoint) generatedComponent());
            barTypeDialogEntryPoint.inject();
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
        // Every call after the first reuses the same manager and only asks it for its component.
        return componentManager.getComponent();
    }
}
