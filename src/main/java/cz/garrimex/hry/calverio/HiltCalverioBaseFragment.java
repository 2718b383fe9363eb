/*
 * Base fragment that connects CalverioFragment to Hilt. The host context is wrapped on attach, a
 * FragmentComponentManager is created lazily and shared through getComponentManager, and injection
 * runs once per instance. getContext, the layout inflater and the default view model factory all
 * hand out Hilt-aware versions instead of the plain ones. Each onAttach overload prepares the
 * context before calling inject.
 */
package cz.garrimex.hry.calverio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.rx.RxViewModel;

/**
 * inject() casts the component to CalverioFragmentEntryPoint and the target to CalverioFragment.
 */
public abstract class HiltCalverioBaseFragment<B extends androidx.databinding.ViewDataBinding, VM extends RxViewModel>
		extends app.ui.base.BaseBindingFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

	/**
	 * Wrapper built on the first attach and reused for every later getContext call.
	 */
	private ContextWrapper contextWrapper;

	/**
	 * Decides whether getContext returns null once the superclass context is gone.
	 */
	private boolean disableGetContextFix;

	/**
	 * Volatile so that the unlocked read in getComponentManager sees a fully constructed manager.
	 */
	private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

	private final Object componentLock = new Object();

	/**
	 * Guard that makes inject a no-op after the first call, including when both onAttach overloads
	 * run.
	 */
	private boolean injected = false;

	HiltCalverioBaseFragment(int layoutId, kotlin.reflect.KClass<VM> viewModelClass) {
		super(layoutId, viewModelClass);
	}

	private void initContext() {
		// Only the first attach builds the wrapper and reads the flag.
		if (contextWrapper == null) {
			contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Returns the component generated for this fragment.
	 */
	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Until the first attach the flag is false, so this returns null. With the flag true, the
		// cached wrapper is returned even while detached.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initContext();
		return contextWrapper;
	}



	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory is wrapped so Hilt can create view models for this fragment.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}



	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views receive the Hilt wrapper as their context.
		return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}

	/**
	 * Returns the component manager for this Fragment, creating it on first use.
	 */
	public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
		// Double-checked locking: the first check skips the lock once the manager exists, and the
		// second prevents two threads from each creating one.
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
	 * Creates the component manager for this Fragment.
	 */
	protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
	}

	/** Injects the graph. */
	protected void inject() {
		if (!injected) {
			injected = true;
			((CalverioFragmentEntryPoint) generatedComponent())
					.injectFragment(((CalverioFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// If the cached wrapper resolves to a different activity than the one attaching, this
		// fails with the given message.
		dagger.hilt.internal.Preconditions.checkState(wrapper == null
								|| dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContext();
		inject();
	}
}
