/*
 * Supplies the dependency-injection plumbing for ConsentDialogFragment on top of
 * BaseBindingAlertDialogFragment. When the dialog attaches, it wraps the host context once and
 * then injects itself once through the component held by a FragmentComponentManager built on first
 * request. getContext and the cloned layout inflater both expose a component-aware context. The
 * default view model factory is wrapped by Hilt's fragment factory, so the dialog's views and view
 * models can reach injected dependencies.
 */
package cz.garrimex.hry.settings.consent;

import app.rx.RxViewModel;
import app.ui.base.BaseBindingAlertDialogFragment;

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

/** Hilt base class for {@link ConsentDialogFragment}. */
public abstract class ConsentDialogFragmentBase<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingAlertDialogFragment<B, VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Created on the first attach and kept for the fragment's lifetime; onAttach(Activity) checks
   * that a reattach uses the same activity.
   */
  private ContextWrapper componentContext;
  /**
   * True when Hilt's getContext fix is disabled; getContext then keeps handing back the wrapper
   * once the host context is gone.
   */
  private boolean contextChecked;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so the two onAttach overloads inject only once between them.
   */
  private boolean injected = false;

  ConsentDialogFragmentBase(int layoutId, KClass<VM> viewModelClassKey) {
    super(layoutId, viewModelClassKey);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read avoids locking once the manager exists, and the
    // check inside the synchronized block prevents two concurrent creations.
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
      ((ConsentDialogFragmentInjector) generatedComponent()).inject((ConsentDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While the dialog has no host context it returns null, unless the fix is disabled, rather
    // than building a wrapper around null.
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
    // Follows super.onAttach so the wrapper is built from a non-null host context, and injection
    // sees the wrapper already in place.
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated for the dialog get the component wrapper as their
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when an earlier wrapper belongs to another activity, because the wrapper is never
    // rebuilt after it is first set.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
