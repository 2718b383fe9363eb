/*
 * Attach first builds the context wrapper, then injects OnboardingLoginFragment through the
 * component, which componentManager creates on first use. Each step runs once per instance even
 * though attach passes through both onAttach overloads, and a reattach to a different activity
 * fails the state check.
 */
package cz.garrimex.hry.user.ui.onboardinglogin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


/**
 * Base for the onboarding login fragment. It adds Hilt injection, a Hilt context wrapper, a Hilt
 * inflater and the Hilt view model factory to BaseComposeFragment.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class HiltOnboardingLoginFragment extends BaseComposeFragment
    implements GeneratedComponentManager<Object> {

  // Volatile so that the double-checked creation in componentManager publishes a fully built
  // manager to threads reading without componentLock.
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  // True when the getContext fix is disabled; getContext then returns the stored wrapper even once
  // the base context is null.
  private boolean allowNullContext;

  private boolean injected = false;

  private void initContext() {
    // Only the first call builds the wrapper; later calls keep the existing wrapper and flag.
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
    // When the host is an activity, the base call also triggers onAttach(Activity), so both
    // overloads run; the null check and the injected flag absorb the repeat.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
        // Rechecked under the lock, so two threads racing here create only one manager.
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
    if (!injected) {
      // Raised before the call, so an injection that throws is not retried; the cast needs the
      // component to implement OnboardingLoginFragmentInjector.
      injected = true;
      ((OnboardingLoginFragmentInjector) generatedComponent())
          .injectOnboardingLogin(UnsafeCasts.<OnboardingLoginFragment>unsafeCast(this));
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = contextWrapper;
    // Read before initContext assigns the wrapper, so the first attach passes, and a later one
    // must be to the activity found from the existing wrapper.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Ensure context is initialized.
    initContext();
    inject();
  }
}
