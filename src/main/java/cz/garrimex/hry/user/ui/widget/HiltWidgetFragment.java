/*
 * Attaches a fragment to a Hilt fragment component and, once, passes it as a WidgetFragment to the
 * component's onWidgetReady through WidgetFragmentListener. initContext builds the context wrapper
 * on the first attach, and getComponentManager lazily creates one FragmentComponentManager per
 * instance. That manager backs generatedComponent, getContext, the layout inflater and the default
 * view-model factory alike. No code shown resets any of this state after first use.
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

import app.ui.base.BaseBindingFragment;
import app.rx.RxViewModel;

public abstract class HiltWidgetFragment <B extends ViewDataBinding, VM extends RxViewModel>
        extends BaseBindingFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Holds the one context wrapper made from the host context at first attach.
     */
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext still returns the wrapper after the host context becomes null.
     */
    private boolean contextIsActivity;

    /**
     * Volatile so the unlocked null check in getComponentManager reads a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards onWidgetReady so it runs at most once per instance, even if several attach callbacks
     * fire.
     */
    private boolean injectionDone = false;

    /**
     * Package-private constructor; only same-package subclasses can call it.
     */
    HiltWidgetFragment(int contentLayoutId, kotlin.reflect.KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsActivity = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Before attach the flag is false, so the result is null. After attach it is the same
        // wrapper instance on every call.
        if (super.getContext() == null && !contextIsActivity) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the superclass factory for any view model that the Hilt factory does not
        // provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Order matters: the superclass must record the host before initContext reads
        // super.getContext().
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    // Inflates views with the component context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater old = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper bound to this fragment so inflated views see its
        // component.
        return old.cloneInContext(FragmentComponentManager.createContextWrapper(old, this));
    }

    /**
     * Creation happens under the lock after a second null check, so only one manager is ever
     * stored.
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
            // Throws ClassCastException if the component is not a WidgetFragmentListener or this
            // instance is not a WidgetFragment.
            WidgetFragmentListener injector = (WidgetFragmentListener) generatedComponent();
            injector.onWidgetReady((WidgetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // A wrapper made for one activity cannot be reused with another; reattaching elsewhere
        // throws here.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }
}
