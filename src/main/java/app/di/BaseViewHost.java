package app.di;

import application.ApplicationComponentEntryPoints;
import components.GeneratedComponentMarker;
import entrypoints.SharedScopeEntryPoints;
import entrypoints.SingletonScopeEntryPoints;

/**
 * Collects the entry-point interfaces of the application-level component.
 */
public abstract class BaseViewHost implements
        AppStarter,
        ApplicationComponentEntryPoints.ComponentBuilderEntryPoint,
        SharedScopeEntryPoints.ApplicationDefaults,
        SingletonScopeEntryPoints.SingletonBindings,
        GeneratedComponentMarker {}
