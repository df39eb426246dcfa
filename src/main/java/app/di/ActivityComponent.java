/*
 * Holds the retained lifecycle object for one activity-retained scope and hands out child
 * builders. The lifecycle comes from NewObjectProvider through the DoubleCheck wrapper stored in
 * viewModelProvider, and getActivityRetainedLifecycle reads it through that wrapper.
 * activityComponentBuilder passes both the singleton component and this component down, so
 * children reach application bindings as well as this scope's lifecycle.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import runtime.DoubleCheck;
import runtime.Provider;

/**
 * Retained component that keeps one lazily created lifecycle object and builds child components.
 */
public final class ActivityComponent extends JsonBoolWriter {

    public ActivityComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelProvider = DoubleCheck.provider(new NewObjectProvider<>());
    }
    public final SingletonComponent singletonComponent;
    /**
     * Instance field initializers run before the constructor body, so selfRef is already set by
     * the time any method can hand it to a child builder.
     */
    public final ActivityComponent selfRef = this;
    public final Provider<ActivityRetainedLifecycle> viewModelProvider;

    @Override public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelProvider.get();
    }

    @Override public ViewModelComponentBuilder activityComponentBuilder() {
        return new ViewModelComponentBuilder(singletonComponent, selfRef);
    }

    public static final class NewObjectProvider<T> implements Provider<T> {
        @Override public T get() {
            // Each call builds a new RetainedLifecycleImpl; the unchecked cast means a mismatched
            // T fails only where the caller uses the value.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
