/*
 * Abstract type with no members that merges the App injector, an update entry point, a fragment
 * context fix entry point, retained- and service-component builder entry points and
 * GeneratedComponent; a concrete subclass must implement all their abstract methods.
 */
package app.base2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import update.UpdateEntryPoint;

public abstract class BaseController implements AppInjector, UpdateEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
