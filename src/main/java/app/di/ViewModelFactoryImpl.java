package app.di;

public final class ViewModelFactoryImpl {

    /**
     * The activity component argument is accepted but not stored.
     */
    public ViewModelFactoryImpl(SingletonComponent singletonComponent, ActivityComponent activityComponent, ViewModelFactoryComponent viewModelFactoryComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelFactoryComponent = viewModelFactoryComponent;
    }
    public final SingletonComponent singletonComponent;
    public final ViewModelFactoryComponent viewModelFactoryComponent;
}
