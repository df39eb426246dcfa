/*
 * Wires a fragment for injection. Attaching builds a context wrapper bound to the fragment, then
 * fetches a lazily created component and casts it to AdvancedSpectrumEntryPoint to call inject
 * once. getContext and views from this fragment's inflater see the wrapper rather than the raw
 * host context.
 */
package zenvinia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import dagger.hilt.internal.Preconditions;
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

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaAdvancedFragment;

/**
 * Hilt base for ZenviNiaAdvancedFragment, with a wrapped context, a lazy component and
 * one-time injection.
 */
public abstract class HiltAdvancedSpectrumFragmentBase extends Fragment implements GeneratedComponentManager {

    public ComponentContextWrapper componentContext;
    /**
     * Copied from ContextUtils.isContextFixEnabled when the wrapper is built. While true,
     * getContext keeps returning the wrapper after the host context becomes null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so both onAttach overloads together inject only once per instance,
     * and a throwing inject is not retried.
     */
    public boolean injected = false;

    public HiltAdvancedSpectrumFragmentBase() {
        super();
    }

    public HiltAdvancedSpectrumFragmentBase(int i) {
        super(i);
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }


    public final void initComponent() {
        // Only the first call builds the wrapper. onAttach and getContext first reach it with a
        // host context attached, so it wraps that context for good.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextInjected = ContextUtils.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public final Context getContext() {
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
        // A wrapper left from an earlier attach must resolve to this same activity; otherwise
        // checkState throws with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
        initComponent();
        if (!injected) {
            injected = true;
            AdvancedSpectrumEntryPoint advancedSpectrumEntryPoint = ((AdvancedSpectrumEntryPoint) generatedComponent());
            advancedSpectrumEntryPoint.inject();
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
            AdvancedSpectrumEntryPoint advancedSpectrumEntryPoint = ((AdvancedSpectrumEntryPoint) generatedComponent());
            advancedSpectrumEntryPoint.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }
}
