/*
 * Base fragment that builds a Hilt component lazily and injects itself once when attached.
 * onAttach first creates a dg.h_2 from the host context, then calls inject on the generated
 * component if that has not happened yet. getContext and the layout inflater hand out dg.h_2
 * contexts instead of the raw host context. The Activity overload also checks that a repeated
 * attach comes from the same activity.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerFragment;

public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Guards lazy creation of componentManager; the field is volatile for the double-checked lock
     * in generatedComponent().
     */
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set from ag.a_2.a on the first host context and checked by getContext when there is no host
     * context.
     */
    public boolean contextReady;
    public dg.h_2 componentContext;
    public boolean injected = false;

    public BaseHiltFragment() { }

    public BaseHiltFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextReady was never set by
        // initComponentContext.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Built once: later calls keep the first instance, so contextReady also reflects only the
        // first host context.
        if (componentContext == null) {
            componentContext = new dg.h_2(super.getContext(), this);
            contextReady = ag.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag makes injection run once per instance even when both onAttach overloads are
        // called for the same attach.
        if (!this.injected) {
            injected = true;
            // The cast requires the generated component to implement Injectable; otherwise it
            // throws ClassCastException.
            Injectable injector = (Injectable) generatedComponent();
            // Only ImagePickerFragment is expected to extend this base
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dg.h_2 contextWrapper = this.componentContext;
        // Throws IllegalStateException when a component context already exists but belongs to a
        // different activity.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            Injectable injector = (Injectable) generatedComponent();
            // Only ImagePickerFragment is expected to extend this base
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a new dg.h_2 built from it, so views inflated through
        // it receive that context.
        return inflater.cloneInContext(new dg.h_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
