package dg;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import gg.b_2;

/** Hilt's ApplicationComponentManager under the short name (the real one is final: this holds it). */
public class d_2 implements b_2 {

    private final ApplicationComponentManager manager;

    public d_2(ComponentSupplier supplier) {
        manager = new ApplicationComponentManager(supplier);
    }

    @Override
    public Object a() {
        return manager.generatedComponent();
    }
}
