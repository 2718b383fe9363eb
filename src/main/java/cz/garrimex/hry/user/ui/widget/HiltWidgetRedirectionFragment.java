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

import app.ui.base.BaseBindingAlertDialogFragment;
import app.rx.RxViewModel;

/**
 * The constructor is package-private, so only this package can extend the class.
 */
public abstract class HiltWidgetRedirectionFragment <B extends ViewDataBinding, VM extends RxViewModel>
        extends BaseBindingAlertDialogFragment<B, VM>
        implements qc.b_2 {

    private ContextWrapper contextWrapper;
    private boolean contextIsActivity;

    /**
     * Volatile so threads that skip the lock never observe a partly built manager.
     */
    private volatile nc.g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injectionDone = false;

    HiltWidgetRedirectionFragment(int contentLayoutId, xe.d_2<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        // Assigns once; later calls and later attaches keep the first wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = nc.g_2.b(super.getContext(), this);
            contextIsActivity = jc.a_2.a(super.getContext());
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
     * Creates the component manager. This method can be overridden to create a different component
     * manager than the one provided by default.
     */

    protected nc.g_2 createComponentManager() {
        // Called at most once, under componentLock. An override that calls getComponentManager
        // recurses, since the lock is reentrant and the field is still null.
        return new nc.g_2(this);
    }

    protected void injectFragment() {
        // Set before the call, so injection happens once and a failure is not retried. d() must be
        // a WidgetRedirectionInjector, and qc.d_2.a(this) must be a WidgetRedirectionFragment.
        if (!injectionDone) {
            injectionDone = true; // inject only once.
            WidgetRedirectionInjector injector = (WidgetRedirectionInjector) d();
            injector.injectWidgetRedirection((WidgetRedirectionFragment) qc.d_2.a(this));
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Null only while the superclass has no context and the flag from the first initContext is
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
        return old.cloneInContext(nc.g_2.c(old, this));
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // For activity hosts, Fragment.onAttach(Context) calls this first, so the later calls
        // there are no-ops. An earlier wrapper must map through nc.g_2.e to this activity.
        qc.c_2.d(
                wrapper == null || nc.g_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }
}
