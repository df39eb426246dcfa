/*
 * Base bottom sheet dialog whose fields are injected from a Hilt component built lazily per
 * instance. Attaching wraps the host context and runs injection once through the component cast to
 * SaveLoadBackupInjector; the Activity overload first rejects reattachment to another activity.
 * getContext and onGetLayoutInflater then hand out that wrapper, so lookups and inflated views
 * reach the same component.
 */
package app.saveload;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** A hilt implementation of the BottomSheetDialogFragment. */
public abstract class HiltSaveLoadBackupDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built at most once by generatedComponent under componentLock; volatile lets the unlocked
     * check see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before the inject call, so injection runs once per instance even if both onAttach
     * overloads run.
     */
    public boolean injected;

    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the stored wrapper after the dialog fragment loses its
     * attached context.
     */
    public boolean contextReady;

    public HiltSaveLoadBackupDialog() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * @param contentLayoutId Layout resource ID to be inflated.
     */
    public HiltSaveLoadBackupDialog(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the wrapped context, so they can reach this dialog's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer test skips the lock once the manager exists; the inner test stops two racing
        // threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Needs an attached context on the first call; getContext reaches here with none only if
     * contextReady is true, which means the wrapper already exists.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Without an attached context the wrapper is only handed out when contextReady is set.
        if (super.getContext() == null && !contextReady) {
            // Reached before the first attach, when both tests hold; after a detach with
            // contextReady true the test fails and the stored wrapper is returned below.
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Passes on the first attach, when componentContext is null; throws IllegalStateException
        // if an earlier attach wrapped a different activity.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();

        if (!injected) {
            injected = true;
            SaveLoadBackupInjector injector = (SaveLoadBackupInjector) generatedComponent();
            // Fails fast when another subclass extends this base.
            injector.injectSaveLoadBackupDialog();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            SaveLoadBackupInjector injector = (SaveLoadBackupInjector) generatedComponent();
            // Fails fast when another subclass extends this base.
            injector.injectSaveLoadBackupDialog();
        }
    }
}
