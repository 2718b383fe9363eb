/*
 * Base fragment that connects the PIN-choosing screen to Hilt injection on top of
 * BaseBindingFragment. Either onAttach overload first wraps the host context in a component
 * context, then calls inject. inject fetches a ChoosePinFragmentInjector from the fragment
 * component and passes this fragment, cast to ChoosePinFragment, exactly once. The component
 * manager is created lazily under a lock. getContext hands out the wrapped context, and
 * onGetLayoutInflater builds a wrapper of its own, so lookups and inflated views see the
 * component.
 */
package cz.garrimex.hry.user.ui.pinchooser;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;
import app.rx.RxViewModel;

public abstract class HiltChoosePinBaseFragment<B extends ViewDataBinding, VM extends RxViewModel> extends BaseBindingFragment<B, VM> implements GeneratedComponentManager<Object> {
    /**
     * Set on the first initializeComponentContext call that finds it null, and reused after that.
     */
    private ContextWrapper componentContext;
    /**
     * Marked volatile so that the unlocked first read in getComponentManager sees a manager fully
     * built by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Written only alongside componentContext, so it stays false until the wrapper is first
     * created.
     */
    private boolean hasHiltContext;

    /**
     * Guards inject, because both onAttach overloads call it.
     */
    private boolean injected = false;

    HiltChoosePinBaseFragment(int contentLayoutId, KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    /** Returns the component manager, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists. The inner
        // test stops two threads that both saw null from each creating a manager.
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
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Creates the wrapped component context once.
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the unwrapped context returned by super.getContext, not from
            // the wrapper just built.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the generated component. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Injects this fragment through the generated component, only once. */
    protected void inject() {
        // The flag is set before the injection call, so if that call throws, later calls to inject
        // do not retry it.
        if (!injected) {
            injected = true;
            ((ChoosePinFragmentInjector) generatedComponent()).injectChoosePinFragment(UnsafeCasts.<ChoosePinFragment>unsafeCast(this));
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
        // Once a base context or the flag allows it, the wrapper is built on the first call and
        // returned unchanged on every later call.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is returned, with the superclass default factory passed in as
        // its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The wrapper is built first, then injection runs. Both steps do nothing after their first
        // run, so a second attach does not repeat them.
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // If the check passes and a wrapper already exists, this call leaves it unchanged.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater superContextLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater rather than reusing componentContext,
        // and clones the inflater into that wrapper.
        return superContextLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superContextLayoutInflater, this));
    }
}
