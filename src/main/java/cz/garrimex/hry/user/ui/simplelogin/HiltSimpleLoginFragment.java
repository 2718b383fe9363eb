package cz.garrimex.hry.user.ui.simplelogin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;
import qc.b_2;
import app.rx.RxViewModel;

/**
 * The constructor is package-private, so subclasses must live in this package.
 */
public abstract class HiltSimpleLoginFragment <B extends ViewDataBinding, VM extends RxViewModel>
        extends BaseBindingFragment<B, VM> implements b_2 {

    private ContextWrapper contextWrapper;
    private boolean contextIsActivity;

    /**
     * Volatile so a thread that skips the lock never reads a partly built manager.
     */
    private volatile nc.g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injectionDone = false;

    HiltSimpleLoginFragment(int contentLayoutId, xe.d_2<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        // Only the first call sets the wrapper and the flag; later attaches reuse them.
        if (contextWrapper == null) {
            contextWrapper = nc.g_2.b(super.getContext(), this);
            contextIsActivity = jc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null only when the superclass has no context and the flag set by the first
        // initContext is false.
        if (super.getContext() == null && !contextIsActivity) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    // Inflates views with the component context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater old = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext gives a new inflater; the one from the superclass is left unchanged.
        return old.cloneInContext(nc.g_2.c(old, this));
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
     * Creates the component manager. This method can be overridden to create a different component
     * manager than the one provided by default.
     */

    protected nc.g_2 createComponentManager() {
        // Runs at most once, under componentLock. Calling getComponentManager from an override
        // recurses, since the lock is reentrant and the field is still null.
        return new nc.g_2(this);
    }

    protected void injectFragment() {
        // The flag is set before the call, so injection happens once even if it throws. d() must
        // implement SimpleLoginInjector and qc.d_2.a(this) must be a SimpleLoginFragment.
        if (!injectionDone) {
            injectionDone = true; // inject only once.
            ((SimpleLoginInjector) this.d()).injectSimpleLogin(
                    (SimpleLoginFragment) qc.d_2.a(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Normally reached from onAttach(Context), which makes its own initContext and
        // injectFragment calls no-ops. An earlier wrapper must map through nc.g_2.e to this
        // activity.
        qc.c_2.d(
                wrapper == null || nc.g_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }
}
