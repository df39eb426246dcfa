/*
 * Injects this fragment's dependencies once, at attach time, from a component that is built only
 * when first needed. Each onAttach builds componentContext from the host context, then inject()
 * casts generatedComponent() to BlockOptionEntryPoint and calls it. getContext() and
 * onGetLayoutInflater() hand out componentContext instead of the raw host context.
 */
package zenvinia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import dagger.hilt.internal.Preconditions;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dg.h_2;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class BlockOptionFragmentBase extends Fragment
        implements GeneratedComponentManager<Object> {

    /**
     * Built at most once, by the first initializeComponentContext() call; nothing here resets it.
     */
    public h_2 componentContext;
    public boolean disableGetContextFix;

    /**
     * Volatile so that the double-checked creation in generatedComponent() hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the entry-point call, so later attaches never inject again.
     */
    public boolean injected = false;

    public BlockOptionFragmentBase() {super();}

    public BlockOptionFragmentBase(@LayoutRes int contentLayoutId) {super(contentLayoutId);}

    /**
     * Clones the parent inflater onto a new h_2 made from it and this fragment, so views inflated
     * here get that context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(new h_2(cloned, this));
    }

    /**
     * Reads super.getContext() rather than the override, because the override calls back into this
     * method and would recurse.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new h_2(superContext, this);
            disableGetContextFix = ag.a_2.a(super.getContext());
        }
    }

    /**
     * Creates the manager once under componentLock, and every call then delegates to it.
     */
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cg.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Example: before attach, super.getContext() is null and the flag is false, so this returns
     * null; after attach it returns componentContext.
     */
    @Override
    public final Context getContext() {
        return super.getContext() == null && !disableGetContextFix ? null : initContext();
    }

    private Context initContext() {
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before initializeComponentContext(). A first attach passes because componentContext
        // is null, while re-attaching to a different activity fails with this message.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * AndroidX forwards onAttach(Context) to onAttach(Activity) when an activity hosts the
     * fragment, so both overrides may run for one attach; the null and injected checks make the
     * second pass do nothing.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            BlockOptionEntryPoint entryPoint = (BlockOptionEntryPoint) generatedComponent();
            // Fails fast if this base is extended by another fragment class.
            entryPoint.injectBlockOption();
        }
    }
}
