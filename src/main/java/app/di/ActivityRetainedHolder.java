/*
 * Builder for the activity-retained component: each build() returns a new ActivityComponent over
 * the one SingletonComponent it was given.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ActivityRetainedHolder implements ActivityRetainedComponentBuilder {
    public ActivityRetainedHolder(SingletonComponent singletonComponent) { this.singletonComponent = singletonComponent; }
    public final SingletonComponent singletonComponent;

    /**
     * Returns this builder so the call chains into build(), whose result depends only on the
     * singleton component.
     */
    @Override public ActivityRetainedHolder savedStateHandleHolder(SavedStateHandleHolder holder) { return this; }

    @Override public ActivityComponent build() { return new ActivityComponent(singletonComponent); }
}
