/*
 * Attaches a fragment to a Hilt fragment component and injects it as a SimpleLoginFragment through
 * SimpleLoginInjector. On attach, initContext builds a context wrapper once from the host context,
 * and injectFragment runs a single injection through the component that getComponentManager builds
 * lazily. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all tie to this
 * same component, so later lookups from views and view models resolve against it. The wrapper, the
 * context flag, the manager and the injection flag are per-instance state that no shown code
 * resets.
 */
package cz.garrimex.hry.user.ui.simplelogin;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;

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

public abstract class HiltSimpleLoginFragment <B extends ViewDataBinding, VM extends RxViewModel>
        extends BaseBindingFragment<B, VM> implements GeneratedComponentManager<Object> {

    /**
     * Created on the first initContext call with a live host context, then kept for the life of
     * the instance.
     */
    private ContextWrapper contextWrapper;
    /**
     * Captured at the same moment as contextWrapper. It decides whether getContext may still hand
     * out the wrapper once the host context is null.
     */
    private boolean contextIsActivity;

    /**
     * Volatile pairs with componentLock, so a reader on another thread never sees a half-built
     * manager through the unlocked check.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Dedicated lock object, used only to guard the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();

    private boolean injectionDone = false;

    /**
     * Package-private constructor, so subclasses must live in this package.
     */
    HiltSimpleLoginFragment(int contentLayoutId, KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Trace: before any attach, contextIsActivity is false, so a null host context yields
        // null. Once attached with contextIsActivity true, the same wrapper keeps coming back
        // after detach.
        if (super.getContext() == null && !contextIsActivity) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback for view models that the Hilt factory
        // does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Runs the superclass first so the host context exists before it is wrapped. Both
        // follow-up calls are guarded, so repeating them has no effect.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    // Inflates views with the component context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater old = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the superclass inflater's settings but swaps in a wrapper bound to this
        // fragment.
        return old.cloneInContext(FragmentComponentManager.createContextWrapper(old, this));
    }

    /**
     * The first caller to find the field null takes the lock and rechecks it, so concurrent first
     * calls still create only one manager.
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
        // Creates the default manager from this fragment; every component lookup in this class
        // goes through whatever is returned here.
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // The flag is set before the call, so injection happens once even if it throws. generatedComponent() must
        // implement SimpleLoginInjector and this must be a SimpleLoginFragment.
        if (!injectionDone) {
            injectionDone = true; // inject only once.
            ((SimpleLoginInjector) this.generatedComponent()).injectSimpleLogin(
                    UnsafeCasts.<SimpleLoginFragment>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Normally reached from onAttach(Context), which makes its own initContext and
        // injectFragment calls no-ops. An earlier wrapper must map through FragmentComponentManager.findActivity to this
        // activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }
}
