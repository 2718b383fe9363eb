/*
 * Base fragment that connects the registration screen to Hilt injection on top of
 * BaseBindingFragment. On either onAttach overload it first wraps the host context in a component
 * context, then calls inject. inject fetches a RegistrationFragmentInjector from the fragment
 * component and injects this fragment, cast to RegistrationFragment, exactly once. The component
 * manager is built lazily under a lock, and getContext and onGetLayoutInflater give out wrapped
 * contexts so that lookups and inflation see the component.
 */
package cz.garrimex.hry.user.ui.registration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;
import app.rx.RxViewModel;

public abstract class HiltRegistrationBaseFragment<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created by the first initializeComponentContext call that finds it null, then kept for the
     * fragment's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Marked volatile so that the read outside the lock in getComponentManager sees a manager
     * fully constructed by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Written only inside initializeComponentContext, so it is false until the wrapper exists.
     */
    private boolean hasHiltContext;

    /**
     * Both onAttach overloads call inject, and this flag keeps member injection to the first call.
     */
    private boolean injected = false;

    HiltRegistrationBaseFragment(int contentLayoutId, kotlin.reflect.KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    /** Returns the component manager, creating it on first use. */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // The first check avoids locking once the manager is set. The second check, under the
        // lock, stops two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager for this fragment. */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    // Creates the wrapped component context once.
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag comes from the context returned by super.getContext, not from the wrapper
            // created on the previous line.
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the generated component. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Injects this fragment through the generated component, only once. */
    protected void inject() {
        if (!injected) {
            // The flag flips before injection runs, so an exception during injection is not
            // retried on a later attach.
            injected = true;
            ((RegistrationFragmentInjector) generatedComponent()).injectRegistrationFragment((RegistrationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /** The {@link Context} of this component or {@code null} if no context is bound. */
    @Nullable
    @Override
    public Context getContext() {
        // Without a base context and without a Hilt context there is nothing to wrap.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        // The wrapper is created on the first call allowed past the check and returned as is
        // afterwards.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is returned, with the superclass default factory given to it as
        // the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context wrapper is set up before injection, and a repeated attach leaves both steps
        // as no-ops.
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // If the precondition holds and a wrapper already exists, this leaves it in place.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater superContextLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the superclass inflater is made on each call, and the inflater is
        // cloned into it.
        return superContextLayoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContextLayoutInflater, this));
    }
}
