package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Combines the service injector with the generated-component marker.
 */
public abstract class BaseRepository implements
        ServiceComponent,
        ServiceInjector,
        GeneratedComponent {}
