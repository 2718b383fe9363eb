package cz.garrimex.hry.games.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;

import hiltfactories.HiltViewModelFactories;

import hiltmanagers.FragmentComponentManager;

import hiltinternal.GeneratedComponentManager;
import hiltinternal.HiltFragmentHost;
import hiltinternal.HiltPreconditions;

import hiltcontext.ContextUtils;

import keys.ViewModelClassKey;

import app.rx.RxViewModel;

/**
 * Base for GamesFragment that hooks Hilt injection into attach. Fields are injected once, on the
 * first onAttach that runs.
 */
public abstract class BaseGamesListFragment<B extends ViewDataBinding, VM extends RxViewModel> extends
    BaseBindingFragment<B, VM> implements GeneratedComponentManager {

  private volatile FragmentComponentManager componentManager;
  private ContextWrapper componentContext;
  private final Object componentLock = new Object();
  private boolean injected = false;
  private boolean contextChecked;

  BaseGamesListFragment(int layoutId, ViewModelClassKey<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Built once and kept. A later attach reuses this wrapper, which is why onAttach(Activity)
      // rejects a different activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = ContextUtils.isInjectableContext(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    // The volatile read lets calls skip the lock once the manager exists.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before inject runs, so a second attach never injects again, even if the
      // first inject threw.
      injected = true;
      ((GamesListEntryPoint) generatedComponent()).inject((GamesFragment) HiltFragmentHost.unwrap(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only before the wrapper can be built. Once contextChecked is true, the old
    // wrapper is still returned after super.getContext() becomes null.
    if (super.getContext() == null && !contextChecked) {
      return null;
    } else {
      initComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.createDefaultFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated by this fragment resolve through the component
    // context.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createLayoutInflater(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is bound to the first activity. Attaching to another one would leave injected
    // objects tied to the old activity, so this fails fast.
    HiltPreconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }
}
