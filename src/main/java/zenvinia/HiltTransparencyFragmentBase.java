/*
 * Attaching runs initComponent, then generatedComponent, and casts the result to
 * SpectrumFragmentEntryPoint to call inject. The injected flag stops a second injection. The
 * wrapper built in initComponent is what getContext returns and what the fragment's inflated views
 * receive, and the view-model factory is routed through ViewModelFactories.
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

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaTransparencyFragment;

/**
 * Hilt base for ZenviNiaTransparencyFragment. It wraps the context, creates the component
 * lazily, and injects once per instance.
 */
public abstract class HiltTransparencyFragmentBase extends Fragment implements GeneratedComponentManager {

    /**
     * Null until initComponent first runs, and never replaced afterwards.
     */
    public ComponentContextWrapper componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltTransparencyFragmentBase() {
        super();
    }

    public HiltTransparencyFragmentBase(int i) {
        super(i);
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper around this inflater, so views inflated for the fragment
        // resolve through it while the original inflater is unchanged.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }


    public final void initComponent() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            // Captured once with the wrapper. While true, getContext returns the wrapper even
            // after super.getContext() turns null.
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
        // The check passes on the first attach, when no wrapper exists. On a reattach it passes
        // only if the wrapper resolves to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
        initComponent();
        if (!injected) {
            injected = true;
            SpectrumFragmentEntryPoint spectrumEntryPoint = ((SpectrumFragmentEntryPoint) generatedComponent());
            spectrumEntryPoint.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without an explicit factory are created through the factory
        // returned here.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponent();
        // initComponent and the injected check repeat here, and both do nothing if
        // onAttach(Activity) already ran them.
        if (!injected) {
            injected = true;
            SpectrumFragmentEntryPoint spectrumEntryPoint = ((SpectrumFragmentEntryPoint) generatedComponent());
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
        return componentManager.getComponent();
    }
}
