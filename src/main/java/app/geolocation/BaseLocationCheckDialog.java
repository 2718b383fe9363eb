/*
 * Base for a Hilt-injected dialog fragment that injects itself as a LocationCheckDialog through
 * LocationCheckDialogInjector.injectLocationCheckDialog. Attaching builds a context wrapper from
 * the host context and then injects at most once. That wrapper is what getContext returns. View
 * inflation and the default view-model factory are routed through component-aware versions as
 * well. The component manager behind generatedComponent is created lazily and kept for the life of
 * the instance.
 */
package app.geolocation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeDialogFragment;

import cz.garrimex.hry.splash.geolocation.LocationCheckDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseLocationCheckDialog extends BaseComposeDialogFragment implements GeneratedComponentManager<Object> {

  // Wrapped context, created on the first ensureContext() call.
  private ContextWrapper contextWrapper;

  /**
   * Holds the get-context fix flag read when the wrapper was built; when true, getContext still
   * returns the wrapper once the host context is gone.
   */
  private boolean contextChecked;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the generated component used to inject dependencies into this Hilt Fragment
   * instance.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a host context and with the flag false, null is returned, which is the case before
    // the first attach.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models of this dialog can be built with injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field plus a second check under the lock ensures only one manager is ever
    // created, even if threads race here.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this; componentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component-aware context, so views inflated for this dialog see
    // it instead of the plain host context.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked before the inject call, so both onAttach overloads together still inject once, and
      // a failed inject is not repeated.
      injected = true;
      ((LocationCheckDialogInjector) generatedComponent())
          .injectLocationCheckDialog(UnsafeCasts.<LocationCheckDialog>unsafeCast(this));
    }
  }

  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to an activity other than the one the existing wrapper was built for.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    injectIfNeeded();
  }
}
