/*
 * Hilt-injected base for the favourites data-binding fragment. Attaching wraps the host context in
 * a component-aware ContextWrapper and then injects the fragment once through the component that
 * componentManager builds lazily. That wrapper is what getContext returns and what inflated views
 * see, and view models come from the default factory of Hilt.
 */
package cz.garrimex.hry.games.favourites;

import app.rx.RxViewModel;
import app.ui.base.BaseBindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class FavouritesHiltFragment<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * volatile, so the double-checked lazy creation below publishes the manager safely across
   * threads.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads so that injection happens once.
   */
  private boolean injected = false;

  private boolean disableGetContext;

  /**
   * Created on the first attach and never replaced afterwards.
   */
  private ContextWrapper componentContext;

  FavouritesHiltFragment(int layoutResID, kotlin.reflect.KClass<VM> viewModelClass) {
    super(layoutResID, viewModelClass);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Guarded by the null check, so reattaching keeps the first wrapper, and onAttach(Activity)
      // checks against it.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, the superclass context is null and so is the result, unless the flag read in
    // initializeComponentContext turns that off.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models are built by Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the wrapped context and therefore the component.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: a cheap first test without the lock, then a second test under
    // componentLock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this Fragment. Subclasses can override it.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before the inject call, so a failed injection is not retried.
      injected = true;
      ((FavouritesFragmentInjector) generatedComponent()).inject((FavouritesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if the existing wrapper belongs to another activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();
    injectOnce();
  }
}
