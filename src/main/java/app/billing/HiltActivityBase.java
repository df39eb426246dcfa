/*
 * Base activity that lazily builds its injection component manager and keeps it for the activity's
 * lifetime. Injection is arranged through a context-available callback registered in the
 * constructor. The default view-model factory is wrapped so view models can be supplied from that
 * component.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile dg.a_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        // Registering here, before any lifecycle call, means injection happens as soon as the
        // activity gets a context.
        addOnContextAvailableListener(new ActivityInjectCallback(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Called only so the manager exists before it is returned.
        generatedComponent();
        return this.generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock ensure only one manager is
        // created even if two threads race here.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dg.a_2(this);
                }
            }
        }
        return this.generatedComponentManager.a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
