package app.base2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import update.UpdateEntryPoint;

/**
 * Because it is an AppInjector, an instance of this type passes the cast in
 * BaseApplication.injectIfNeeded.
 */
public abstract class BaseController implements AppInjector, UpdateEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
