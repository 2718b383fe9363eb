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

public abstract class FavouritesHiltFragment<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingFragment<B, VM> implements qc.b_2 {
  private volatile nc.g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean disableGetContext;

  private ContextWrapper componentContext;

  FavouritesHiltFragment(int layoutResID, xe.d_2<VM> viewModelClass) {
    super(layoutResID, viewModelClass);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Created only once; disableGetContext is computed from the same base context at the same
      // time.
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
    // After detach, returns null unless disableGetContext is set. In that case it returns the
    // cached wrapper.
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
    // cloneInContext gives a new inflater, so the base-class inflater is not modified.
    return localInflater.cloneInContext(nc.g_2.c(localInflater, this));
  }

  public final nc.g_2 componentManager() {
    // Double-checked locking; volatile makes the completed manager visible to other threads.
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
      // Flag set before injecting, so a reentrant or second onAttach call skips injection.
      injected = true;
      ((FavouritesFragmentInjector) d()).inject((FavouritesFragment) qc.d_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes only when no wrapper exists yet or it wraps this same activity.
    qc.c_2.d(
        wrapper == null || nc.g_2.e(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();
    injectOnce();
  }
}
