/*
 * Hilt-injected base for the favourite info alert dialog with data binding. On attach it wraps the
 * host context in a component-aware ContextWrapper and then injects the dialog once through the
 * component that componentManager creates lazily. getContext and onGetLayoutInflater hand out the
 * wrapper, and the default ViewModel factory is replaced with the one from Hilt so view models are
 * injected too.
 */
package cz.garrimex.hry.games.favourites.info;

import app.rx.RxViewModel;
import app.ui.base.BaseBindingAlertDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class FavouriteInfoHiltDialogFragment<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingAlertDialogFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * volatile, so the double-checked lazy creation publishes a complete manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Lets both onAttach overloads inject only once.
   */
  private boolean injected = false;

  private boolean disableGetContext;

  /**
   * Filled by initializeComponentContext on the first attach and kept after that.
   */
  private ContextWrapper componentContext;

  FavouriteInfoHiltDialogFragment(int layoutResID, kotlin.reflect.KClass<VM> viewModelClass) {
    super(layoutResID, viewModelClass);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Created only while still null, so reattaching keeps the first wrapper, and
      // onAttach(Activity) checks that wrapper.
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
    // Returns null while the superclass has no context, unless the flag read in
    // initializeComponentContext disables that.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt, with the superclass factory as the fallback.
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
    // Clones the inflater with a wrapped context so the dialog's inflated views can reach the
    // component.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Tested once without the lock and again while holding componentLock, so only one manager is
    // created.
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
      // Flagged before injecting, so an exception from inject does not lead to a second attempt.
      injected = true;
      ((FavouriteInfoDialogInjector) generatedComponent()).inject((FavouriteInfoDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if a wrapper already exists that belongs to a different activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();
    injectOnce();
  }
}
