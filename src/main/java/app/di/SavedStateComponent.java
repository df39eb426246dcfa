/*
 * Builder for the view-model-level component. savedStateHandle and viewModelLifecycle return this
 * builder without storing their arguments, so each build() gives a new ViewModelMapFactory over
 * the same singleton and activity-retained components whatever was passed to them.
 */
package app.di;

import bg.a_2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

public final class SavedStateComponent implements a_2 {
    public SavedStateComponent(SingletonComponent singletonComponent, ActivityComponent viewModelFactoryComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelFactoryComponent = viewModelFactoryComponent;
    }
    public final SingletonComponent singletonComponent;
    public final ActivityComponent viewModelFactoryComponent;

    @Override public SavedStateComponent savedStateHandle(SavedStateHandle handle) { return this; }

    @Override public SavedStateComponent viewModelLifecycle(ViewModelLifecycle lifecycle) { return this; }

    @Override public ViewModelMapFactory build() { return new ViewModelMapFactory(singletonComponent, viewModelFactoryComponent); }
}
