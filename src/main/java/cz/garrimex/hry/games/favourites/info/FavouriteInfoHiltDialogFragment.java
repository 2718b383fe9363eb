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

public abstract class FavouriteInfoHiltDialogFragment<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingAlertDialogFragment<B, VM> implements qc.b_2 {
  private volatile nc.g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean disableGetContext;

  private ContextWrapper componentContext;

  FavouriteInfoHiltDialogFragment(int layoutResID, xe.d_2<VM> viewModelClass) {
    super(layoutResID, viewModelClass);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Initialised once; disableGetContext is taken from the same base context at that moment.
      componentContext = nc.g_2.b(super.getContext(), this);
      disableGetContext = jc.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless disableGetContext is set. Then the cached wrapper is
    // returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return mc.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    // Returns a clone from cloneInContext, leaving the base-class inflater untouched.
    return localInflater.cloneInContext(nc.g_2.c(localInflater, this));
  }

  public final nc.g_2 componentManager() {
    // Double-checked locking; the volatile field publishes a fully built manager to other threads.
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
  protected nc.g_2 createComponentManager() {
    return new nc.g_2(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // Marked before injecting, so both onAttach overloads and any reentrant call inject at most
      // once.
      injected = true;
      ((FavouriteInfoDialogInjector) d()).inject((FavouriteInfoDialogFragment) qc.d_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // True only on first attach or when the existing wrapper belongs to this same activity.
    qc.c_2.d(
        wrapper == null || nc.g_2.e(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();
    injectOnce();
  }
}
