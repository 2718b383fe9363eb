package cz.garrimex.hry.bonuses.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import nc.g_2;

import app.rx.RxViewModel;

/**
 * inject() casts the component to BonusPopupDialogFragmentEntryPoint and the target to
 * BonusPopupDialogFragment.
 */
public abstract class HiltBonusPopupBaseFragment<B extends androidx.databinding.ViewDataBinding, VM extends RxViewModel>
		extends app.ui.base.BaseBindingAlertDialogFragment<B, VM> implements qc.b_2 {

	private ContextWrapper contextWrapper;

	private boolean disableGetContextFix;

	private volatile g_2 componentManager;

	private final Object componentLock = new Object();

	private boolean injected = false;

	HiltBonusPopupBaseFragment(int layoutId, xe.d_2<VM> viewModelClass) {
		super(layoutId, viewModelClass);
	}

	/**
	 * The body runs only once. After the wrapper is set, later calls change neither it nor
	 * disableGetContextFix.
	 */
	private void initContext() {
		if (contextWrapper == null) {
			contextWrapper = g_2.b(super.getContext(), this);
			disableGetContextFix = jc.a_2.a(super.getContext());
		}
	}

	/**
	 * Returns the component generated for this fragment.
	 */
	@Override
	public final Object d() {
		return getComponentManager().d();
	}

	@Override
	public Context getContext() {
		// Returns null while the superclass has no context, unless an earlier initContext set
		// disableGetContextFix to true.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initContext();
		return contextWrapper;
	}



	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return mc.a_2.b(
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
		// Clones the inflater instead of changing the one the superclass returned.
		return inflater.cloneInContext(g_2.c(inflater, this));
	}

	/**
	 * Returns the component manager for this Fragment, creating it on first use.
	 */
	public final g_2 getComponentManager() {
		if (componentManager == null) {
			// Double-checked locking. The field is volatile, so createComponentManager runs at
			// most once per fragment.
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
	protected g_2 createComponentManager() {
		return new g_2(this);
	}

	/** Injects the graph. */
	protected void inject() {
		if (!injected) {
			// The flag is set before injecting, so the two onAttach overloads together inject only
			// once.
			injected = true;
			((BonusPopupDialogFragmentEntryPoint) d())
					.injectFragment(((BonusPopupDialogFragment) qc.d_2.a(this)));
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Read before initContext, so the check compares against the wrapper from any earlier
		// attach. On the first attach it is null and the check passes.
		ContextWrapper wrapper = contextWrapper;
		qc.c_2.d(wrapper == null
								|| g_2.e(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContext();
		inject();
	}
}
