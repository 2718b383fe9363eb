package cz.garrimex.hry.user.ui.widget;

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
import app.rx.RxViewModel;

/**
 * Package-private constructor: only this package can subclass it.
 */
public abstract class HiltWidgetFragment <B extends ViewDataBinding, VM extends RxViewModel>
        extends BaseBindingFragment<B, VM> implements qc.b_2 {

    private ContextWrapper contextWrapper;
    private boolean contextIsActivity;

    /**
     * Volatile so the unlocked null check never sees a half-constructed manager.
     */
    private volatile nc.g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injectionDone = false;

    HiltWidgetFragment(int contentLayoutId, xe.d_2<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        // Only the first call assigns; the wrapper and flag then stay fixed for this instance.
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
        // Null only if the superclass has no context and the flag from the first initContext is
        // false.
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
        // cloneInContext returns a new inflater and leaves the superclass's one unchanged.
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
        // Created at most once, under componentLock. Calling getComponentManager from an override
        // recurses, because the lock is reentrant and the field is still null.
        return new nc.g_2(this);
    }

    protected void injectFragment() {
        // The flag is set first, so onWidgetReady runs at most once even if it throws. d() must
        // implement WidgetFragmentListener and qc.d_2.a(this) must be a WidgetFragment.
        if (!injectionDone) {
            injectionDone = true; // inject only once.
            WidgetFragmentListener injector = (WidgetFragmentListener) d();
            injector.onWidgetReady((WidgetFragment) qc.d_2.a(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Usually reached from onAttach(Context), which then finds the work already done. A
        // wrapper from an earlier attach must map through nc.g_2.e to this activity.
        qc.c_2.d(
                wrapper == null || nc.g_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }
}
