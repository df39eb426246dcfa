/*
 * Holds the two components passed in and, on build, passes them unchanged into a new
 * ViewModelFactoryComponent. activity() ignores its argument and returns this same builder, so the
 * built component never receives the activity.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity-level component from the singleton and retained ones.
 */
public final class ViewModelComponentBuilder implements ActivityComponentBuilder {
    public ViewModelComponentBuilder(SingletonComponent singletonComponent, ActivityComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
    public final SingletonComponent singletonComponent;
    public final ActivityComponent activityRetainedComponent;

    @Override public ViewModelComponentBuilder activity(Activity activity) { return this; }

    /**
     * Each call makes a new component over the same two held components.
     */
    @Override public ViewModelFactoryComponent build() { return new ViewModelFactoryComponent(singletonComponent, activityRetainedComponent); }
}
