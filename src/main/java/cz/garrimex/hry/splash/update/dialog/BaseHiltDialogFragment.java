package cz.garrimex.hry.splash.update.dialog;

import app.ui.base.BaseBindingAlertDialogFragment;
import app.rx.RxViewModel;
import xe.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.n_2;
import androidx.lifecycle.ViewModelProvider;

/**
 * Injects once, on first attach. getContext returns the wrapper built in ensureContext rather than
 * the raw host context.
 */
public abstract class BaseHiltDialogFragment<B extends n_2, VM extends RxViewModel> extends BaseBindingAlertDialogFragment<B, VM> implements qc.b_2 {

	private volatile nc.g_2 componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;

	private ContextWrapper contextWrapper;
	private boolean contextReady;

	BaseHiltDialogFragment(int contentLayoutId, d_2<VM> viewModelClazz) {
		super(contentLayoutId, viewModelClazz);
	}

	/**
	 * Built once, lazily. Later calls keep the first wrapper even if super.getContext() changes.
	 */
	private void ensureContext() {
		if (contextWrapper == null) {
			contextWrapper = nc.g_2.b(super.getContext(), this);
			contextReady = jc.a_2.a(super.getContext());
		}
	}

	public final nc.g_2 getComponentManager() {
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
	protected nc.g_2 createComponentManager() {
		return new nc.g_2(this);
	}

	/**
	 * Hilt-specific Injection logic
	 */
	protected void inject() {
		// Both onAttach overloads call inject, and this flag keeps injection to one run.
		if (!injected) {
			injected = true;
			UpdateDialogInjector injector = (UpdateDialogInjector) d();
			injector.inject((UpdateDialogFragment) qc.d_2.a(this));

		}
	}

	@Override
	public final Object d() {
		return getComponentManager().d();
	}

	@Override
	public Context getContext() {
		// Returns the wrapper while attached, or after detach if contextReady was set from the
		// first context. Otherwise returns null, as an unattached fragment would.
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
		return mc.a_2.b(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Cloned with the context from nc.g_2.c, so inflation in this dialog uses it instead of
		// the host's.
		LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return superLayoutInflater.cloneInContext(
				nc.g_2.c(superLayoutInflater, this));
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// A retained fragment must not be re-attached to a different activity.
		ContextWrapper wrapper = contextWrapper;
		// Fails when an existing wrapper belongs to another activity, which means the fragment was
		// kept across activities.
		qc.c_2.d(wrapper == null || nc.g_2.e(wrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		ensureContext();
		inject();
	}

}
