/*
 * Attaches a dialog fragment to a Hilt fragment component and injects it as a
 * RestrictedUserDialogFragment. On attach, initContext wraps the host context once, and
 * injectFragment gets the component from the lazily built FragmentComponentManager, casts it to
 * RestrictedUserInjector and passes this fragment in. getContext, the layout inflater and the
 * default view-model factory all go through the same per-instance component, so views and view
 * models see fragment-scoped bindings. Nothing shown ever resets the wrapper, the context flag or
 * the manager once they are set.
 */
package cz.garrimex.hry.user.ui.restrictions;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.rx.RxViewModel;

public abstract class HiltRestrictedUserFragment <B extends ViewDataBinding, VM extends RxViewModel>
        extends BaseBindingAlertDialogFragment<B, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Built once by initContext from the attached host context and then reused, even after that
     * host context is gone.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper. While it is true, getContext keeps returning the wrapper
     * after super.getContext() has turned null.
     */
    private boolean contextIsActivity;

    /**
     * Volatile so that the unlocked first check in getComponentManager only sees a fully published
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injectionDone = false;

    /**
     * Package-private, so only subclasses in this package can extend this class.
     */
    HiltRestrictedUserFragment(int contentLayoutId, kotlin.reflect.KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsActivity = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking means createComponentManager runs at most once per instance, and
     * later calls skip the lock once the field is set.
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
            // Throws ClassCastException if the component does not implement
            // RestrictedUserInjector, or if this instance is not a RestrictedUserDialogFragment.
            RestrictedUserInjector injector = (RestrictedUserInjector) generatedComponent();
            injector.inject((RestrictedUserDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Before the first attach, contextIsActivity is still false, so an unhosted fragment
        // returns null. After detach, the old wrapper is still returned if contextIsActivity was
        // set true.
        if (super.getContext() == null && !contextIsActivity) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt view models are built from this fragment's
        // component and other view models fall back to that factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // The superclass call comes first so that super.getContext() is non-null when initContext
        // wraps it. Any later attach finds both steps already done.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    // Inflates views with the component context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater old = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context wrapper tied to this fragment,
        // not just the plain host context.
        return old.cloneInContext(FragmentComponentManager.createContextWrapper(old, this));
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // If a retained instance is reattached to a new activity, the check fails, because the
        // earlier wrapper still resolves to the old activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }
}
