package app.di;

import billing.ActivityEntryPoint;
import components.GeneratedComponentMarker;
import entrypoints.ActivityScopeEntryPoints;
import managers.ActivityComponentEntryPoints;
import managers.ActivityRetainedEntryPoint;

/**
 * Collects the entry-point interfaces of the activity component.
 */
public abstract class BaseActivityHost implements
        ActivityEntryPoint,
        ActivityComponentEntryPoints.ActivityBuilderEntryPoint,
        ActivityRetainedEntryPoint,
        ActivityScopeEntryPoints.ActivityBindings,
        GeneratedComponentMarker {}
