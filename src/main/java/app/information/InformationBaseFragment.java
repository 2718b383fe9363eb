/*
 * Keeps the Hilt state of the information fragment across attaches. ensureContext fills the
 * context wrapper on the first attach. componentManager is created lazily under a lock, and the
 * injected flag keeps both onAttach overloads from injecting twice. Attach has to happen before
 * getContext can return the wrapper.
 */
package app.information;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the information hub: wraps the context, injects
 * the fragment once from its component and hands Hilt's view model factory to by viewModels().
 */
public abstract class InformationBaseFragment extends app.ui.base.BaseComposeFragment
    implements GeneratedComponentManager<Object> {

  private ContextWrapper contextWrapper;
  private boolean contextChecked;
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  /**
   * Builds the wrapper only once; a later attach reuses it, which is why onAttach(Activity) checks
   * that the activity still matches.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the getContext fix is disabled, which decides in getContext what a
      // detached fragment returns.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached with the fix on, the fragment returns null like a plain fragment; with the fix
    // disabled it keeps returning the wrapper.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a finished manager,
    // and the lock keeps two threads from creating two.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so any later attach skips injection.
      injected = true;
      ((InformationFragmentInjector) generatedComponent())
          .inject(UnsafeCasts.<cz.garrimex.hry.information.InformationFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to another activity, because its wrapper and
    // injected members belong to the first.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    injectIfNeeded();
  }
}
