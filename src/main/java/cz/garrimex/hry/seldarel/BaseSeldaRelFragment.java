/*
 * Connects a data-binding fragment to a dependency-injection component. Its injection step casts
 * the component to RewardsFragmentInjector and passes this instance as a RewardsFragment. The
 * component manager is built lazily under a lock. The host context is wrapped on the first attach,
 * and getContext and the layout inflater return that wrapper. Both onAttach overloads wrap and
 * then call injectOnce, and the injected flag limits injection to the first of them.
 */
package cz.garrimex.hry.seldarel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;
import app.rx.RxViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.reflect.KClass;

public abstract class BaseSeldaRelFragment<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingFragment<B, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check in componentManager only ever sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Stays null until the first attach and is never reset here; it doubles as the marker
     * onAttach(Activity) uses to tell a first attach from a repeat.
     */
    private ContextWrapper contextWrapper;
    /**
     * Result of FragmentGetContextFix, read once together with the wrapper; when true, a detached
     * fragment still returns its old wrapper.
     */
    private boolean fallbackContextEnabled;
    /**
     * Set before injecting, so an exception during injection leaves the fragment uninjected with
     * no retry.
     */
    private boolean injected = false;

    /**
     * Called at most once, from inside the lock in componentManager, so an override runs only for
     * the first caller.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Layout id and view-model class go straight to BaseBindingFragment.
     */
    protected BaseSeldaRelFragment(int contentLayoutId, KClass<VM> viewModelClassKey) {
        super(contentLayoutId, viewModelClassKey);
    }

    /**
     * Only the first call with a null wrapper builds it, so the context captured on the first
     * attach stays in use.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Every call delegates to the one manager that componentManager holds, so all lookups see the
     * same component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Before attach the fragment has no context unless the fallback is enabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.fallbackContextEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models for this fragment are created through the
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    // Members are injected only on the first attach.
    protected void injectOnce() {
        if (!this.injected) {
            // The cast throws ClassCastException when the component does not implement
            // RewardsFragmentInjector.
            this.injected = true;
            ((RewardsFragmentInjector) generatedComponent()).injectRewardsFragment(UnsafeCasts.<RewardsFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper around it, so views inflated for this fragment get a
        // context that reaches the component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            // The lock plus the second null check ensure that concurrent first calls build only
            // one manager.
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is read before initContextWrapper sets the wrapper, so a first attach passes. Any
        // later attach must match what FragmentComponentManager.findActivity gives for the existing wrapper.
        ContextWrapper attachedWrapper = this.contextWrapper;
        Preconditions.checkState(attachedWrapper == null || FragmentComponentManager.findActivity(attachedWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
