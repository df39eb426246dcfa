package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Collects the entry-point interfaces of the application-level component.
 */
public abstract class BaseViewHost implements
        AppStarter,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {}
