package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds both parents so view-model-scoped children can reach singleton and retained instances.
 */
public final class SavedStateComponent implements ViewModelComponentBuilder {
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
