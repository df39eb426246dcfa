package app.di;

import android.app.Application;

import com.ixvinix.visualizationvideomaker.App;

import dg.d_2;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import gg.b_2;
import modules.AppModule;

public abstract class InjectingApplication extends Application implements b_2 {

    @Override
    final public Object a() {
        return componentHolder.a();
    }

    public final d_2 componentHolder =
        new d_2(new ComponentSupplier() {
            @Override public Object get() {
                return new SingletonComponent(new ApplicationContextModule(InjectingApplication.this), new AppModule());
            }
        });

    public boolean injected = false;
    /**
     * The flag stops a second onCreate from injecting twice; injecting first means App fields are
     * set before framework or subclass code reads them.
     */
    @Override public void onCreate() {
        // Inject once, before the framework's onCreate runs.
        if (!injected) {
            injected = true;
            ((AppStarter) componentHolder.a()).injectApp((App) this);
        }
        super.onCreate();
    }
}
