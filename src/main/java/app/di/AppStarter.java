/*
 * Declares one callback, injectApp, which receives the App instance.
 */
package app.di;

import com.ixvinix.visualizationvideomaker.App;

public interface AppStarter {
    void injectApp(App app);
}
