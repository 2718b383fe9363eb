/*
 * Base fragment that connects a binding fragment to Hilt dependency injection for
 * JackpotsFragment. On attach it wraps the host context in a component context and then injects
 * once through a fragment component manager, which is created lazily under a lock. getContext and
 * the layout inflater both hand out wrapped contexts, so lookups and inflated views reach the
 * fragment's component. View models come from a factory that combines Hilt's factory with the
 * default one.
 */
package cz.garrimex.hry.jackpots.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.reflect.KClass;

import app.ui.base.BaseBindingFragment;

import app.rx.RxViewModel;

public abstract class JackpotsBaseFragment<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingFragment<B, VM> implements GeneratedComponentManager<Object> {
  /**
   * Created on first attach and kept afterwards; the Activity overload of onAttach checks that it
   * still belongs to the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the flag on first initialization; when true, getContext keeps returning the wrapper
   * after detach.
   */
  private boolean contextInjected;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Stops a second injection when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  JackpotsBaseFragment(int layoutRes, KClass<VM> viewModelKey) {
    super(layoutRes, viewModelKey);
  }

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once detached, report no context unless the fix is disabled
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so views inflated for this fragment can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field and the second null test inside componentLock
    // create a single manager even when threads race.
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

  protected void inject() {
    if (!injected) {
      // Set before the call, so a later onAttach skips injection.
      injected = true;
      ((JackpotsFragmentInjector) this.generatedComponent()).inject(((JackpotsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when reattached to a different activity, because the cached wrapper and the injected
    // fields would still point at the old one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
