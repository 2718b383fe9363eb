/*
 * Abstract type with no members that combines ViewModelComponent, the view-model factories entry
 * point and GeneratedComponent.
 */
package app.base2;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseWidget implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
