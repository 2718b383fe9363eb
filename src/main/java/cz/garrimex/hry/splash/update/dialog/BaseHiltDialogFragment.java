/*
 * Adds Hilt-style injection to a binding alert dialog fragment. On either onAttach overload it
 * builds a context wrapper from the host context and injects this instance, as
 * UpdateDialogFragment, through the component cast to UpdateDialogInjector. getContext() and the
 * layout inflater expose that wrapper. The component manager is created lazily under a lock, and
 * the Activity overload refuses re-attachment to a different activity.
 */
package cz.garrimex.hry.splash.update.dialog;

import app.ui.base.BaseBindingAlertDialogFragment;
import app.rx.RxViewModel;
import kotlin.reflect.KClass;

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

public abstract class BaseHiltDialogFragment<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingAlertDialogFragment<B, VM> implements GeneratedComponentManager<Object> {

	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	/**
	 * Both onAttach overloads call inject(), so this flag limits injection to one run per
	 * instance.
	 */
	private boolean injected = false;

	private ContextWrapper contextWrapper;
	/**
	 * Taken from FragmentGetContextFix; when true, getContext() keeps returning the wrapper even
	 * after super.getContext() becomes null.
	 */
	private boolean contextReady;

	BaseHiltDialogFragment(int contentLayoutId, KClass<VM> viewModelClazz) {
		super(contentLayoutId, viewModelClazz);
	}

	private void ensureContext() {
		// Built only once; getContext() calls this only when super.getContext() is non-null or the
		// wrapper already exists.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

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


	/**
	 * Hilt-specific Injection logic
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * Hilt-specific Injection logic
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			// Throws ClassCastException if the generated component does not implement
			// UpdateDialogInjector.
			UpdateDialogInjector injector = (UpdateDialogInjector) generatedComponent();
			injector.inject((UpdateDialogFragment) UnsafeCasts.<UpdateDialogFragment>unsafeCast(this));

		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Before attach, super.getContext() is null and contextReady false, so null is returned.
		// After attach the wrapper is returned.
		if (
				super.getContext() != null
						|| contextReady
		) {
			ensureContext();
			return contextWrapper;
		} else {

			return null;
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's fragment factory wraps the base factory.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Cloned with the context from FragmentComponentManager.createContextWrapper, so inflation in
		// this dialog uses it instead of the host's.
		LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return superLayoutInflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// A retained fragment must not be re-attached to a different activity.
		ContextWrapper wrapper = contextWrapper;
		// On first attach the wrapper is null and the check passes. Later, the activity found from
		// the wrapper must be the same object.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		ensureContext();
		inject();
	}

}
