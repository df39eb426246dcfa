/*
 * Wires a bottom-sheet dialog fragment to injection using the Hilt library classes directly.
 * Attaching builds a context wrapper via FragmentComponentManager.createContextWrapper and creates
 * the component manager on first request. It then casts the generated component to
 * UndoPresetDialogEntryPoint to call inject once, and getContext and inflated views use the
 * wrapper.
 */
package zenvinia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.UndoPresetChangeConfirmationDialog;

public abstract class HiltUndoPresetDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When the fix is disabled,
     * getContext keeps returning the wrapper after the host context becomes null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject, so whichever onAttach overload runs first injects and later attaches skip
     * it.
     */
    public boolean injected = false;

    public HiltUndoPresetDialogBase() {
        super();
    }

    public HiltUndoPresetDialogBase(int i) {
        super(i);
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater request gets a separate wrapper bound to this fragment, and the original
        // inflater is left as it was.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    public final void initComponent() {
        if (componentContext == null) {
            // Built once and kept, so the wrapper always refers to the first attached context.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Example: before the first attach, super.getContext() is null and contextInjected is
        // false, so null comes back.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponent();
        return componentContext;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // If a wrapper already exists, it must resolve to this activity; a different one makes
        // checkState throw with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
        initComponent();
        if (!injected) {
            injected = true;
            UndoPresetDialogEntryPoint undoPresetDialogEntryPoint = ((UndoPresetDialogEntryPoint) generatedComponent());
            undoPresetDialogEntryPoint.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories wraps the default factory, and the result serves view models
        // requested without an explicit one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponent();
        if (!injected) {
            injected = true;
            UndoPresetDialogEntryPoint undoPresetDialogEntryPoint = ((UndoPresetDialogEntryPoint) generatedComponent());
            undoPresetDialogEntryPoint.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates one manager even if two threads race
        // here first.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
