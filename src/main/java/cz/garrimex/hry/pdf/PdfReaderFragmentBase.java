/*
 * Supplies the dependency-injection plumbing for PdfReaderFragment on top of BaseBindingFragment.
 * On attach the fragment builds its context wrapper once and then injects itself once, using the
 * component from a lazily created FragmentComponentManager. getContext hands out that same
 * wrapper, and the layout inflater is rebuilt around it. The view model factory is routed through
 * Hilt's fragment factory. Together these let views and view models created by the fragment reach
 * the injected component.
 */
package cz.garrimex.hry.pdf;

import app.rx.RxViewModel;
import app.ui.base.BaseBindingFragment;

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

/** Hilt base class for {@link PdfReaderFragment}. */
public abstract class PdfReaderFragmentBase<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingFragment<B, VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Built once from the host context and never rebuilt, which is why onAttach(Activity) rejects a
   * later attach to a different activity.
   */
  private ContextWrapper componentContext;
  /**
   * True when Hilt's getContext fix is disabled; getContext then keeps returning the wrapper even
   * after super.getContext() has gone back to null.
   */
  private boolean contextChecked;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the inject call, so the two onAttach overloads, which both call inject, cause only
   * one injection.
   */
  private boolean injected = false;

  PdfReaderFragmentBase(int layoutId, KClass<VM> viewModelClassKey) {
    super(layoutId, viewModelClassKey);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach or after detach the host context is null, and unless the fix is disabled the
    // method returns null rather than building a wrapper around null.
    if (super.getContext() == null && !contextChecked) {
      return null;
    } else {
      initComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so super.getContext() is non-null when the wrapper is built, and
    // the wrapper exists before injection starts.
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get a context that wraps the component, not the
    // bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager is set, and the
    // second check under componentLock stops two threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PdfReaderFragmentInjector) generatedComponent()).inject((PdfReaderFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when a wrapper left from an earlier attach belongs to a different activity, because
    // componentContext would otherwise keep pointing at the old one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
