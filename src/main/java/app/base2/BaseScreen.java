/*
 * Abstract type with no members that combines the main and launcher activity injectors,
 * ActivityComponent, a view-model factories entry point, the fragment component builder entry
 * point and GeneratedComponent.
 */
package app.base2;

import dagger.hilt.android.components.ActivityComponent;

import launcher.LauncherActivityInjector;

import app.ui.drawer.MainActivityInjector;

public abstract class BaseScreen implements MainActivityInjector, LauncherActivityInjector, ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
