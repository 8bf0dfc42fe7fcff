/*
 * Abstract type that joins Hilt's activity-retained component with the entry points Hilt uses to
 * build activity components and reach the retained lifecycle.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;

public abstract class BaseActivityRetainedComponent implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
