/*
 * Attaches a dialog fragment to a Hilt fragment component and injects it as a
 * DepositRedirectionDialog through DepositRedirectionInjector. The first attach wraps the host
 * context in initContext, then injectFragment gets the component from a lazily built
 * FragmentComponentManager and hands this fragment to it. getContext, the inflater and the
 * view-model factory reuse that component, so everything this fragment builds resolves
 * fragment-scoped bindings. The per-instance wrapper, flag and manager are set on first use and
 * never cleared by the code shown.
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

public abstract class HiltDepositRedirectionFragment <B extends ViewDataBinding, VM extends RxViewModel>
        extends BaseBindingAlertDialogFragment<B, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Wraps the attached host context; once built it is returned by getContext for the rest of
     * this instance's life.
     */
    private ContextWrapper contextWrapper;
    /**
     * True keeps getContext returning the wrapper even when the fragment has no host context.
     */
    private boolean contextIsActivity;

    /**
     * Read without the lock on the fast path; volatile makes that read safe against partial
     * construction.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the inject call, so neither a second attach nor a throwing injection reruns it.
     */
    private boolean injectionDone = false;

    /**
     * Package-private, which limits subclasses to this package.
     */
    HiltDepositRedirectionFragment(int contentLayoutId, kotlin.reflect.KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsActivity = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lock-free once the manager is set; only the first callers synchronize on componentLock and
     * recheck.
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
            // A component that does not implement DepositRedirectionInjector, or an instance that
            // is not a DepositRedirectionDialog, fails here with ClassCastException.
            DepositRedirectionInjector injector = (DepositRedirectionInjector) generatedComponent();
            injector.injectDepositRedirection((DepositRedirectionDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null before the first attach, because contextIsActivity starts false. Otherwise
        // it returns the single wrapper built by initContext.
        if (super.getContext() == null && !contextIsActivity) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from this fragment's component; others use the superclass factory
        // passed as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // The host context must exist before initContext wraps it, hence the superclass call
        // first. Both later steps run at most once.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    // Inflates views with the component context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater old = super.onGetLayoutInflater(savedInstanceState);
        // Swapping the inflater's context means views created in this dialog resolve against this
        // fragment's wrapper.
        return old.cloneInContext(FragmentComponentManager.createContextWrapper(old, this));
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Accepts a repeat attach only to the same activity that the earlier wrapper resolves to;
        // a different activity throws.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }
}
