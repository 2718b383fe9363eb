/*
 * Gives the age-limit confirmation dialog its Hilt wiring on top of an alert-dialog binding base
 * class. A single FragmentComponentManager is created lazily and shared by generatedComponent and
 * injection. initContext wraps the base context once, and injectIfNeeded hands the concrete
 * AgeLimitConfirmationDialogFragment to injectAgeLimitDialog at most once per instance. Both
 * onAttach overloads run initContext before injectIfNeeded, and the Activity overload first checks
 * that a repeated attach uses the same activity.
 */
package cz.garrimex.hry.games.agelimit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingAlertDialogFragment;

import app.rx.RxViewModel;

public abstract class HiltAgeLimitConfirmationDialogFragment<B extends androidx.databinding.ViewDataBinding, VM extends RxViewModel>
    extends BaseBindingAlertDialogFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created on the first initContext call and then kept; later calls reuse it even if the base
   * context changes.
   */
  private ContextWrapper contextWrapper;

  private boolean contextInjected;

  /**
   * Declared volatile so that other threads which skip the lock see a manager published by one
   * thread fully built.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  HiltAgeLimitConfirmationDialogFragment(int contentLayoutId, kotlin.reflect.KClass<VM> viewModelClass) {
    super(contentLayoutId, viewModelClass);
  }

  private void initContext() {
    // Only the first call builds the wrapper and reads the flag; later calls leave both unchanged.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. This method can be overridden. */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /** Hilt injected fragment uses this method to inject its members. */
  protected void injectIfNeeded() {
    if (!injectionDone) {
      // Setting the flag before injecting stops the second onAttach overload, or any later call,
      // from injecting again.
      injectionDone = true;
      ((AgeLimitConfirmationDialogFragmentInjector) generatedComponent()).injectAgeLimitDialog((AgeLimitConfirmationDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag false, a detached fragment reports no context; with it true, the stored
    // wrapper is still returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base class's ViewModel factory in Hilt's fragment factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
    	this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper already exists and dagger.hilt.android.internal.managers.FragmentComponentManager.e of it is not the activity now attaching.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
