package app.di;

import components.GeneratedComponentMarker;
import entrypoints.ServiceScopeEntryPoints;
import entrypoints.SharedScopeEntryPoints;
import service.ServiceComponentInjector;

/**
 * Collects the entry-point interfaces of the service component.
 */
public abstract class BaseServiceHost implements
        ServiceComponentInjector,
        ServiceScopeEntryPoints.ServiceBindings,
        SharedScopeEntryPoints.ServiceDefaults,
        GeneratedComponentMarker {}
