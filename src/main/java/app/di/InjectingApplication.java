/*
 * Base application class that owns the root dependency component and injects the App before
 * framework startup. componentHolder is given a supplier that builds a SingletonComponent from an
 * ApplicationContextModule on this application and a new AppModule. generatedComponent delegates
 * to componentHolder, and onCreate casts that result to AppStarter to call injectApp.
 */
package app.di;

import android.app.Application;

import com.ixvinix.visualizationvideomaker.App;

import dg.d_2;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import modules.AppModule;

public abstract class InjectingApplication extends Application implements GeneratedComponentManager<Object> {

    @Override
    final public Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    public final d_2 componentHolder =
        new d_2(new ComponentSupplier() {
            @Override public Object get() {
                return new SingletonComponent(new ApplicationContextModule(InjectingApplication.this), new AppModule());
            }
        });

    public boolean injected = false;
    @Override public void onCreate() {
        // Inject once, before the framework's onCreate runs.
        if (!injected) {
            // Setting the flag first means a repeated onCreate on this instance skips injection;
            // the casts need the component to implement AppStarter and this object to be an App,
            // or a ClassCastException is thrown.
            injected = true;
            ((AppStarter) componentHolder.generatedComponent()).injectApp((App) this);
        }
        super.onCreate();
    }
}
