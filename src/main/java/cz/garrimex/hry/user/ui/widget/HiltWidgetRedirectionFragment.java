/*
 * Attaches a dialog fragment to a Hilt fragment component and injects it as a
 * WidgetRedirectionFragment through WidgetRedirectionInjector. On attach, the host context is
 * wrapped once by initContext, and injectFragment runs a single injection through the component
 * held by the lazily built FragmentComponentManager. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all rely on that same component. The wrapper, the context
 * flag and the manager are per-instance and, in the code shown, never reset.
 */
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
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.base.BaseBindingAlertDialogFragment;
import app.rx.RxViewModel;

public abstract class HiltWidgetRedirectionFragment <B extends ViewDataBinding, VM extends RxViewModel>
        extends BaseBindingAlertDialogFragment<B, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Built from the host context at the first attach and reused afterwards, including after
     * detach when contextIsActivity is true.
     */
    private ContextWrapper contextWrapper;
    /**
     * Recorded with the wrapper and read by getContext when the host context is null.
     */
    private boolean contextIsActivity;

    /**
     * Volatile for the double-checked creation in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Flipped before the inject call, so injection is attempted at most once per instance.
     */
    private boolean injectionDone = false;

    /**
     * Package-private, so subclasses must be declared in this package.
     */
    HiltWidgetRedirectionFragment(int contentLayoutId, kotlin.reflect.KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsActivity = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Only a caller that sees null locks and rechecks, so concurrent first calls still produce a
     * single manager.
     */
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
     * Creates the component manager. This method can be overridden to create a different component
     * manager than the one provided by default.
     */

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injectionDone) {
            injectionDone = true; // inject only once.
            // ClassCastException results if the component lacks WidgetRedirectionInjector or this
            // is not a WidgetRedirectionFragment.
            WidgetRedirectionInjector injector = (WidgetRedirectionInjector) generatedComponent();
            injector.injectWidgetRedirection((WidgetRedirectionFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // With no host and the flag still false, as before the first attach, the caller gets null
        // instead of a wrapper.
        if (super.getContext() == null && !contextIsActivity) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines Hilt's fragment factory with the superclass factory as the fallback for other
        // view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // The superclass runs first so that a host context exists to wrap. Both follow-up steps
        // are idempotent.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    // Inflates views with the component context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater old = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper tied to this fragment rather than the bare host
        // context.
        return old.cloneInContext(FragmentComponentManager.createContextWrapper(old, this));
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // The earlier wrapper, if any, must resolve to this same activity, or the attach throws.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }
}
