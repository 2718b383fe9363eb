/*
 * Abstract fragment base that adds Hilt injection for a ResetPasswordFragment on top of
 * BaseBindingFragment. On attach, initContext wraps the host context once with
 * FragmentComponentManager. Then inject casts the component from componentManager() to
 * PasswordResetFragmentInjector and passes this fragment, unsafely cast to ResetPasswordFragment,
 * so the runtime instance must be that type. The component manager is created lazily under a lock
 * and shared by generatedComponent and inject. getContext, the layout inflater and the default
 * ViewModel factory all route through Hilt helpers, so callers see the wrapped context.
 */
package cz.garrimex.hry.user.passwordreset;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.rx.RxViewModel;

import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class PasswordResetHiltFragment<B extends ViewDataBinding, VM extends RxViewModel>
    extends BaseBindingFragment<B, VM>
    implements GeneratedComponentManager<Object> {

  // Written once under componentLock; volatile so the unlocked first check in componentManager
  // sees a fully built manager.
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  // Set from FragmentGetContextFix when the wrapper is built; while false, getContext returns null
  // once the fragment has no host context.
  private boolean allowNullContext;

  private boolean injected = false;

  PasswordResetHiltFragment(final int layout, final KClass<VM> vmKey) {
    super(layout, vmKey);
  }

  // Builds the wrapper only on the first call, so later attaches keep the first context; the
  // Activity onAttach check relies on this.
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so views inflated through it resolve against this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Gets the component managing injection requests, creating it on first use.
   *
   * @return FragmentComponentManager
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the ComponentManager that returns the generated hilt Component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, only once per instance.
   */
  protected void inject() {
    // The flag is set before the injector call, so both onAttach overloads firing on one attach
    // inject only once.
    if (!injected) {
      injected = true;
      ((PasswordResetFragmentInjector) generatedComponent())
          .injectFragment(UnsafeCasts.<ResetPasswordFragment>unsafeCast(this));
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = contextWrapper;
    // Fails if a second attach brings an Activity other than the one the existing wrapper came
    // from.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Ensure context is initialized.
    initContext();
    inject();
  }
}
