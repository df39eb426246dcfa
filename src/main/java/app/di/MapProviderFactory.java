package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import components.GeneratedComponentMarker;

/**
 * Collects the entry-point interfaces of the retained component.
 */
public abstract class MapProviderFactory implements
        ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponentMarker {}
