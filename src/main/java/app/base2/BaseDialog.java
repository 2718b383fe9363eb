/*
 * Abstract type with no members that merges the activity-retained component, the activity
 * component builder and retained lifecycle entry points, and GeneratedComponent, whose abstract
 * methods subclasses must implement.
 */
package app.base2;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseDialog implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
