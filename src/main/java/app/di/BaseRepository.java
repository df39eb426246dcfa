package app.di;

import components.GeneratedComponentMarker;

/**
 * Combines the service injector with the generated-component marker.
 */
public abstract class BaseRepository implements
        ServiceInjector,
        GeneratedComponentMarker {}
