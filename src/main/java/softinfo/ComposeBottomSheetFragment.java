/*
 * Gives the soft info sheet a context wrapped for Hilt and a view model factory from Hilt, so its
 * views and view models reach the fragment's component. getContext, onAttach and
 * onGetLayoutInflater all hand out wrapped contexts, and generatedComponent builds the component
 * manager lazily, once, under a lock.
 */
package softinfo;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the soft info sheet: wraps the context and hands Hilt's view model factory (with
 * the sheet's navigation arguments) to by viewModels(). The sheet has no fields to inject.
 */
public abstract class ComposeBottomSheetFragment extends BaseComposeBottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {

  /**
   * Built from the base context on first need, then kept; ensureContext never replaces it once
   * set.
   */
  private ContextWrapper contextWrapper;
  private boolean contextChecked;
  /**
   * Volatile so that a manager built on one thread is seen whole by the others, which read it
   * outside the lock.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock and again inside it, so concurrent first calls create a single
    // manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached the base context is null, and null is returned unless the context fix is
    // disabled; then the wrapper kept from the last attach is given instead.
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is cloned over a wrapper of itself, so layouts inflated for the sheet resolve
    // against the fragment's component.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
