/*
 * Base service class that lazily creates its component manager on first use and injects the
 * EncodeService in onCreate, before the framework's onCreate runs.
 */
package app.di;

import android.app.Service;

import com.ixvinix.visualizationvideomaker.EncodeService;

import dg.g_2;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingService extends Service implements GeneratedComponentManager<Object> {

    @Override
    final public Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the check inside the lock stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Declared volatile so a thread that reads a non-null manager outside the lock also sees it
     * fully constructed.
     */
    public volatile g_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;
    @Override public void onCreate() {
        // Inject once, before the framework's onCreate runs.
        if (!injected) {
            // The component must implement ServiceInjector and this object must be an
            // EncodeService, or the casts throw ClassCastException.
            injected = true;
            ((ServiceInjector) generatedComponent()).injectEncodeService((EncodeService) this);
        }
        super.onCreate();
    }
}
