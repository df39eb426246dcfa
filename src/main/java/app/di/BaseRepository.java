package app.di;

import dagger.hilt.android.components.ServiceComponent;
import components.GeneratedComponentMarker;

/**
 * Combines the service injector with the generated-component marker.
 */
public abstract class BaseRepository implements
        ServiceComponent,
        ServiceInjector,
        GeneratedComponentMarker {}
