/*
 * Root application component. Each of its three providers wraps a SingletonProvider in
 * DoubleCheck.provider, and SingletonProvider picks what to build from its integer id. injectApp
 * and the service and retained builders hand these providers, or this component itself, on to the
 * App and to child components, so every scope below reads from the same provider objects.
 */
package app.di;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import com.ixvinix.visualizationvideomaker.App;

import adapter.EngineAdapter;
import app.billing.prefs.AppController;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import audio.AudioEditState;
import mediaengine.AudioEngine;
import modules.AppModule;
import runtime.DoubleCheck;
import runtime.Provider;

/**
 * Application-wide component; holds the lazily created singleton providers.
 */
public final class SingletonComponent extends BaseViewHost {

    public SingletonComponent(ApplicationContextModule contextHolder, AppModule applicationModule) {
        this.applicationModule = applicationModule;
        this.contextHolder = contextHolder;
        // Ids map as 0 to AppController, 2 to AudioEngine and 1 to AudioEditState.
        // SingletonProvider reads these fields only inside get(), so the assignment order here
        // does not matter, but get() must not run before the constructor finishes.
        this.sharedStateProvider = DoubleCheck.provider(new SingletonProvider<>(this, 0));
        this.visualizerProvider = DoubleCheck.provider(new SingletonProvider<>(this, 2));
        this.billingProvider = DoubleCheck.provider(new SingletonProvider<>(this, 1));
    }
    public final AppModule applicationModule;
    public final ApplicationContextModule contextHolder;
    public final SingletonComponent selfRef = this;
    public final Provider<AppController> sharedStateProvider;
    public final Provider<AudioEngine> visualizerProvider;
    public final Provider<AudioEditState> billingProvider;

    @Override public void injectApp(App app) {

        app.pl = sharedStateProvider.get();
    }

    @Override public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(selfRef);
    }

    @Override public ActivityRetainedHolder retainedComponentBuilder() {
        return new ActivityRetainedHolder(selfRef);
    }

    /**
     * Always returns the same empty collection.
     */
    @Override public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Creates one singleton binding, selected by id.
     */
    public static final class SingletonProvider<T> implements Provider<T> {
        public SingletonProvider(SingletonComponent singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }
        /**
         * Ids 1 and 2 get their dependencies through the component's providers: id 1 calls
         * visualizerProvider.get(), whose id 2 calls sharedStateProvider.get() (id 0), then calls
         * sharedStateProvider.get() itself. Any other id throws an AssertionError carrying that
         * id.
         */
        @Override public T get() {
            return (T) switch (id) {
                case 0 -> {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder);
                    // Stops a null context from the module from reaching the AppController
                    // constructor.
                    if (context == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    yield new AppController(context);
                }
                case 1 -> {
                    AudioEngine engine = singletonComponent.visualizerProvider.get();
                    AppController platform = singletonComponent.sharedStateProvider.get();
                    yield new AudioEditState(platform, new EngineAdapter(engine));
                }
                case 2 -> new EncodeRenderEngine(singletonComponent.sharedStateProvider.get());
                default -> throw new AssertionError(id);
            };
        }
        public final SingletonComponent singletonComponent;
        public final int id;
    }
}
