package cz.garrimex.hry.games.agelimit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingAlertDialogFragment;

import app.rx.RxViewModel;

/**
 * Wraps the dialog context and injects members once, on the first attach.
 */
public abstract class HiltAgeLimitConfirmationDialogFragment<B extends androidx.databinding.n_2, VM extends RxViewModel>
    extends BaseBindingAlertDialogFragment<B, VM> implements qc.b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextInjected;

  private volatile nc.g_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Set only in injectIfNeeded and never reset, so injection runs once per instance.
   */
  private boolean injectionDone = false;

  HiltAgeLimitConfirmationDialogFragment(int contentLayoutId, xe.d_2<VM> viewModelClass) {
    super(contentLayoutId, viewModelClass);
  }

  private void initContext() {
    // Only the first call builds the wrapper; later calls keep it even if the base context
    // changes.
    if (contextWrapper == null) {
      contextWrapper = nc.g_2.b(super.getContext(), this);
      contextInjected = jc.a_2.a(super.getContext());
    }
  }

  public final nc.g_2 componentManager() {
    // Double-checked locking: the volatile field lets readers outside the lock see a fully built
    // manager.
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
  protected nc.g_2 createComponentManager() {
    return new nc.g_2(this);
  }

  /** Hilt injected fragment uses this method to inject its members. */
  protected void injectIfNeeded() {
    // The flag is set before injecting, so a reentrant call cannot inject twice.
    if (!injectionDone) {
      injectionDone = true;
      ((AgeLimitConfirmationDialogFragmentInjector) d()).injectAgeLimitDialog((AgeLimitConfirmationDialogFragment) qc.d_2.a(this));
    }
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }

  @Override
  public Context getContext() {
    // With no base context and none injected, this returns null instead of wrapping null.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return mc.a_2.b(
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
    return result.cloneInContext(nc.g_2.c(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper already exists and nc.g_2.e of it is not the activity now attaching.
    qc.c_2.d(
        wrapper == null || nc.g_2.e(wrapper) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
