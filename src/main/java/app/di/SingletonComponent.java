package app.di;

import android.content.Context;

import com.ixvinix.visualizationvideomaker.App;

import adapter.EngineAdapter;
import app.billing.prefs.AppController;
import editing.AudioEditState;
import engine.AudioEngine;
import modules.AppModule;

/**
 * Application-wide component; holds the lazily created singleton providers.
 */
public final class SingletonComponent extends SingletonComponentBase {

    /**
     * Ids map to bindings in SingletonProvider.get: 0 controller, 1 edit state, 2 engine. Changing
     * an id here without changing the switch returns the wrong type at runtime.
     */
    public SingletonComponent(eg.a_2 contextHolder, AppModule applicationModule) {
        this.applicationModule = applicationModule;
        this.contextHolder = contextHolder;
        // The controller provider is built first, since both other bindings read it.
        this.platformProvider = hg.a_2.a(new SingletonProvider<>(this, 0));
        this.engineProvider = hg.a_2.a(new SingletonProvider<>(this, 2));
        this.audioProvider = hg.a_2.a(new SingletonProvider<>(this, 1));
    }
    public final AppModule applicationModule;
    public final eg.a_2 contextHolder;
    public final SingletonComponent selfRef = this;
    public final ig.a_2<AppController> platformProvider;
    public final ig.a_2<AudioEngine> engineProvider;
    public final ig.a_2<AudioEditState> audioProvider;

    /**
     * Called once from InjectingApplication.onCreate before the framework's onCreate.
     */
    @Override public void injectApp(App app) {

        app.appController = platformProvider.get();
    }

    @Override public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(selfRef);
    }

    @Override public ActivityRetainedHolder activityRetainedBuilder() {
        return new ActivityRetainedHolder(selfRef);
    }

    /**
     * Always returns the same empty collection; the read of g_2.y has no use for its value.
     */
    @Override public com.google.common.collect.k_2 emptyList() {
        int ignored = com.google.common.collect.g_2.y;
        return com.google.common.collect.k_2.F;
    }

    /**
     * Creates one singleton binding, selected by id.
     */
    public static final class SingletonProvider<T> implements ig.a_2<T> {
        public SingletonProvider(SingletonComponent singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }
        /**
         * Edit state (1) fetches the engine (2), which fetches the controller (0); a binding that
         * read back into its caller would recurse without end.
         */
        @Override public T get() {
            return (T) switch (id) {
                case 0 -> {
                    Context context = singletonComponent.contextHolder.a;
                    // A missing context fails here, at first use, not when the component is built.
                    if (context == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    yield new AppController(context);
                }
                case 1 -> {
                    AudioEngine engine = singletonComponent.engineProvider.get();
                    AppController platform = singletonComponent.platformProvider.get();
                    yield new AudioEditState(platform, new EngineAdapter(engine));
                }
                case 2 -> new DefaultAudioEngine(singletonComponent.platformProvider.get());
                // Reached only for an id not listed above.
                default -> throw new AssertionError(id);
            };
        }
        public final SingletonComponent singletonComponent;
        public final int id;
    }
}
