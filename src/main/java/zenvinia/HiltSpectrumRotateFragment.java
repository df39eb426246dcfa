/*
 * Abstract fragment base that injects its own dependencies when attached. Attaching builds an h_2
 * wrapper context once. It then fetches the component from a lazily created
 * FragmentComponentManager, casts it to WaveOptionEntryPoint and calls injectWaveOption, guarded
 * by the injected flag. getContext and the layout inflater both hand out h_2 contexts tied to this
 * fragment.
 */
package zenvinia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dg.h_2;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSpectrumRotateFragment extends Fragment
        implements GeneratedComponentManager<Object> {

    public h_2 componentContext;
    /**
     * Set by ag.a_2.a on the host context. While it is true, getContext still returns
     * componentContext after the host context is gone.
     */
    public boolean contextFixed;

    public HiltSpectrumRotateFragment() {
    }

    public HiltSpectrumRotateFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a new h_2 built from the superclass inflater and
        // this fragment.
        return layoutInflater.cloneInContext(new h_2(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before the first attach both conditions hold, so callers get null rather than a wrapper
        // around a null context.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        contextCheck(activity);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentManager();
        // The injected flag turns this into a no-op if the Activity overload already injected.
        injectIfNecessary();
    }

    private void contextCheck(@NonNull Context context) {
        // Passes on the first attach, while componentContext is null, or when the existing wrapper
        // leads back to the same activity object.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == context, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNecessary();
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public final void initComponentManager() {
        if (componentContext == null) {
            // Reads super.getContext because the overridden getContext calls this method and would
            // recurse.
            componentContext =
                    new h_2(super.getContext(), this);
            contextFixed = ag.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field lets threads see a fully built FragmentComponentManager without
        // taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so later calls return at once even if
            // injectWaveOption throws.
            injected = true;
            WaveOptionEntryPoint entryPoint = (WaveOptionEntryPoint) generatedComponent();
            entryPoint.injectWaveOption();
        }
    }
    public boolean injected = false;

    // Force the default view model factory to be the one provided by Hilt.
    @SuppressWarnings({"UnknownNullness", "MissingOverride"})
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass default factory to cg.a_2.a and returns its
        // result.
        return cg.a_2
                .a(
                        this, super.getDefaultViewModelProviderFactory());
    }
}
