/*
 * Connects a bottom-sheet data-binding fragment to a dependency-injection component and injects
 * its members at most once, through SplitScreenDialogFragmentInjector. The host context is wrapped
 * once on attach, and getContext and the layout inflater hand out that wrapper instead of the bare
 * host context. The component manager is built lazily under a lock. Either onAttach overload may
 * run first; both wrap the context and then inject, and the injected flag skips the second
 * injection.
 */
package cz.garrimex.hry.games.splitscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.reflect.KClass;

import app.rx.RxViewModel;

/**
 * Base for SplitScreenDialogFragment that hooks Hilt injection into attach. Fields are injected
 * once, on the first onAttach that runs.
 */
public abstract class SplitScreenDialogFragmentBase<B extends ViewDataBinding, VM extends RxViewModel> extends
    BaseBindingBottomSheetFragment<B, VM> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked read in getComponentManager never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Created once on attach and kept, so a re-attach reuses it and the activity check in
   * onAttach(Activity) compares against it.
   */
  private ContextWrapper componentContext;
  private final Object componentLock = new Object();
  /**
   * Flipped before injecting, so a failed injection stays skipped on later attaches.
   */
  private boolean injected = false;
  /**
   * Holds the FragmentGetContextFix result; when true, getContext returns the old wrapper even
   * with no base context.
   */
  private boolean contextChecked;

  SplitScreenDialogFragmentBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  /**
   * Leaves an existing wrapper untouched, so the first attach's context and flag stay in force.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The second null check inside the lock stops two threads that both passed the first check from
   * building two managers.
   */
  public final FragmentComponentManager getComponentManager() {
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

  /**
   * Casts the component to SplitScreenDialogFragmentInjector; a component lacking that type throws
   * ClassCastException.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((SplitScreenDialogFragmentInjector) generatedComponent()).injectSplitScreenDialogFragment(UnsafeCasts.<SplitScreenDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Null before attach unless the fix flag is set; otherwise the single wrapper, built here if
   * still missing.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextChecked) {
      return null;
    } else {
      initComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNecessary();
  }

  /**
   * The cloned inflater uses a wrapper around the original inflater, so views this sheet inflates
   * resolve to the component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * An existing wrapper must belong to this same activity, or the state check fails with the given
   * message.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }
}
