package dg;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's ServiceComponentManager under the short name (the real one is final: this holds it). */
public class g_2 implements GeneratedComponentManager<Object> {

    private final ServiceComponentManager manager;

    public g_2(Service service) {
        manager = new ServiceComponentManager(service);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }
}
