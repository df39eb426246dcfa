/*
 * Fragment-level component builder: fragment(Fragment) returns this builder so calls chain, and
 * build() returns a new DialogInjector made from the singleton component and the activity-level
 * ViewModelFactoryComponent held in the fields.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ViewModelFactoryImpl implements FragmentComponentBuilder {

    public ViewModelFactoryImpl(SingletonComponent singletonComponent, ActivityComponent activityComponent, ViewModelFactoryComponent viewModelFactoryComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelFactoryComponent = viewModelFactoryComponent;
    }
    public final SingletonComponent singletonComponent;
    public final ViewModelFactoryComponent viewModelFactoryComponent;

    @Override public ViewModelFactoryImpl fragment(Fragment fragment) { return this; }

    @Override public DialogInjector build() { return new DialogInjector(singletonComponent, viewModelFactoryComponent); }
}
