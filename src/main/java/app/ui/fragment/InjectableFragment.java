/*
 * Fragment base that creates a Hilt FragmentComponentManager lazily and injects itself once, on
 * whichever onAttach overload runs first. getContext and onGetLayoutInflater hand out dg.h_2
 * objects built around the host context or inflater. The view-model factory is passed through
 * cg.a_2. The generated component must implement FragmentInjector, or injection fails with a
 * ClassCastException.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.ixvinix.visualizationvideomaker.ui.encode_error.EncodeErrorFragment;

public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public InjectableFragment() {
        super();
    }

    // ---- Hilt fields ----
    public dg.h_2 componentManager;
    public boolean hasContext;
    /**
     * Volatile so the unsynchronized first read in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Set once and never reset, so a later attach does not inject again.
     */
    public boolean injected = false;

    // ---- Hilt methods ----

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater takes a dg.h_2 as its context, so views it inflates get that object
        // instead of the host context.
        return inflater.cloneInContext(new dg.h_2(inflater, this));
    }

    public final void initComponentManager() {
        // The manager is built only on the first call, and later calls keep it.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new dg.h_2(context, this);
            hasContext = ag.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the holder exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentHolder == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and hasContext is false. Otherwise it
        // returns the dg.h_2 instead of the host context.
        if (super.getContext() == null && !hasContext) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dg.h_2 componentManager = this.componentManager;
        // Throws IllegalStateException when an existing manager's activity differs from this
        // activity, meaning the fragment was re-attached elsewhere.
        Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectIfNecessary();
    }

    private void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before the cast and call, so an inject that throws is not retried.
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // this base class only serves EncodeErrorFragment
            injector.inject();
        }

    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads run the same steps, and the injected flag keeps injection to
        // once if both are called.
        super.onAttach(context);
        this.initComponentManager();
        this.injectIfNecessary();
    }

    public InjectableFragment(int contentLayoutId)
    {
        // Passes the layout id to Fragment, which inflates it as the default view.
        super(contentLayoutId);
    }
}
