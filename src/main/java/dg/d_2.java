package dg;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's ApplicationComponentManager under the short name (the real one is final: this holds it). */
public class d_2 implements GeneratedComponentManager<Object> {

    private final ApplicationComponentManager manager;

    public d_2(ComponentSupplier supplier) {
        manager = new ApplicationComponentManager(supplier);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }
}
