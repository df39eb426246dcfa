package app.billing;

import androidx.lifecycle.ViewModelProvider;

import d4.l0_2;

import java.util.Set;

/**
 * Hilt-style base activity that creates its component lazily and supplies a view model factory
 * backed by it.
 */
public abstract class HiltActivityBase extends i.g_2 implements gg.b_2 {
    public volatile dg.a_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        // Registered in the constructor so injection is in place before the lifecycle callback can
        // fire.
        k(new ActivityInjectCallback(this));
    }

    @Override
    public final Object a() {
        // Double-checked locking on a volatile field builds the component manager only once.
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
    public final ViewModelProvider.Factory b() {
        ViewModelProvider.Factory delegate = super.b();
        // Keys and builder come from the component; the default factory still handles view models
        // outside that key set.
        cg.a_2.c_2 factoryFactory = ((cg.a_2.a_3) l0_2.f(cg.a_2.a_3.class, this)).a();
        factoryFactory.getClass();
        delegate.getClass();
        bg.a_2 componentBuilder = factoryFactory.b;
        Set<String> keySet = factoryFactory.a;
        return new cg.c_2(keySet, delegate, componentBuilder);
    }
}
