/*
 * Base fragment that ties Hilt injection to the attach lifecycle and hands out a wrapped context.
 * Both onAttach overloads build the h_2 wrapper, then on the first attach cast the lazily created
 * component to AboutFragmentInjector and inject. getContext and onGetLayoutInflater go through
 * h_2, and the ViewModel factory wraps the superclass default with Hilt's fragment factory. The
 * wrapper, component manager and injected flag are each set once per instance, then reused.
 */
package sydatix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dg.h_2;
import dagger.hilt.internal.GeneratedComponentManager;
public abstract class HiltAboutFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first need from the base context and this fragment, then kept and returned by
     * getContext.
     */
    public h_2 contextWrapper;
    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper after the
     * base context has become null.
     */
    public boolean contextChecked;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Guards injection, because the androidx Fragment's onAttach(Context) calls onAttach(Activity)
     * when hosted by an activity, so both overrides run on one attach.
     */
    public boolean injected = false;

    public HiltAboutFragment() {
        super();
    }

    public HiltAboutFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so contextChecked holds the flag read at that
        // moment.
        if (contextWrapper == null) {
            contextWrapper = new h_2(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field plus the lock ensure one FragmentComponentManager per fragment, seen fully built by other
     * threads.
     */
    @NonNull
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Null whenever the base context is null, unless the flag recorded at wrapper creation
        // disables the fix.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach is accepted only when FragmentComponentManager.findActivity of the existing wrapper is this same
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper exists before injection runs, so getContext called during injection returns
        // it.
        initContextWrapper();
        if (!injected) {
            // Set before injecting so a re-entrant attach cannot inject twice.
            injected = true;
            AboutFragmentInjector injector = (AboutFragmentInjector) generatedComponent();
            // Fails if this base class is used by another fragment type.
            injector.injectAboutFragment();
        }
    }

    @Override
    public final void onAttach(Context atchContext) {
        super.onAttach(atchContext);
        initContextWrapper();
        if (!injected) {
            injected = true;
            AboutFragmentInjector injector = (AboutFragmentInjector) generatedComponent();
            // Fails if this base class is used by another fragment type.
            injector.injectAboutFragment();
        }
    }
}
