package app.di;

/**
 * Retained component that keeps one lazily created lifecycle object and builds child components.
 */
public final class ActivityComponent extends JsonBoolWriter {

    /**
     * The provider is wrapped once here, so every getViewModel call on this component sees one
     * shared instance.
     */
    public ActivityComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelProvider = hg.a_2.a(new NewObjectProvider<>());
    }
    public final SingletonComponent singletonComponent;
    public final ActivityComponent selfRef = this;
    public final ig.a_2<yf.a_2> viewModelProvider;

    @Override public yf.a_2 getViewModel() {
        return viewModelProvider.get();
    }

    @Override public ViewModelComponentBuilder savedStateComponent() {
        return new ViewModelComponentBuilder(singletonComponent, selfRef);
    }

    /**
     * Creates a new object per call; the single shared instance comes from the wrapping in the
     * constructor, not from this class.
     */
    public static final class NewObjectProvider<T> implements ig.a_2<T> {
        @Override public T get() {
            return (T) new cg.e_2();
        }
    }
}
