package app.di;

import components.GeneratedComponentMarker;
import managers.RetainedComponentEntryPoints;

/**
 * Collects the entry-point interfaces of the retained component.
 */
public abstract class MapProviderFactory implements
        RetainedComponentEntryPoints.RetainedBuilderEntryPoint,
        GeneratedComponentMarker {}
