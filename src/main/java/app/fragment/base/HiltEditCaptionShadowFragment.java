/*
 * Abstract Fragment base that connects a subclass to Hilt. It serves a ComponentContextWrapper as
 * both its context and its inflater context, and lazily builds one FragmentComponentManager. On
 * first attach it casts that component to EditCaptionShadowEntryPoint to call injectCaptionShadow.
 * Default view model creation goes through ViewModelFactories.
 */
package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import hiltcomponents.GeneratedComponentManager;
import hiltflags.ContextUtils;
import hiltlifecycle.ViewModelFactories;
import hiltmanagers.ComponentContextWrapper;
import hiltmanagers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEditCaptionShadowFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Null until initContextWrapper first runs; nothing resets it later.
     */
    public ComponentContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so a repeat attach of this instance skips injection.
     */
    public boolean injected = false;

    public HiltEditCaptionShadowFragment() {
    }

    public HiltEditCaptionShadowFragment(int fragmentId) {
        super(fragmentId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseViewInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get this wrapper as their context.
        return baseViewInflater.cloneInContext(new ComponentContextWrapper(baseViewInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper and reads the flag.
        if (contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context this returns null unless disableGetContextFix is set. Otherwise
        // it returns the wrapper, building it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        this.initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an existing wrapper belongs to an activity other than the one attaching.
        Preconditions.checkState((this.contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // Inject only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((EditCaptionShadowEntryPoint) this.generatedComponent()).injectCaptionShadow();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EditCaptionShadowEntryPoint) this.generatedComponent()).injectCaptionShadow();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check keeps two racing
        // threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
