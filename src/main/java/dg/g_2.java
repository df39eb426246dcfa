package dg;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import gg.b_2;

/** Hilt's ServiceComponentManager under the short name (the real one is final: this holds it). */
public class g_2 implements b_2 {

    private final ServiceComponentManager manager;

    public g_2(Service service) {
        manager = new ServiceComponentManager(service);
    }

    @Override
    public Object a() {
        return manager.generatedComponent();
    }
}
