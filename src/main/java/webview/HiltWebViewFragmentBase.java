package webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeFragment;

import cz.garrimex.hry.web.WebViewFragment;

import nc.g_2;

/**
 * Dependencies are injected once. The wrapped context is reused across attaches, and a reattach is
 * checked against the same activity.
 */
public abstract class HiltWebViewFragmentBase extends BaseComposeFragment implements qc.b_2 {
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextCheckPassed;

    private volatile g_2 componentManager;
    private boolean injected = false;

    /**
     * Wraps only once. The wrapper is never cleared, so later attaches reuse it.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
            contextCheckPassed = jc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, and after detach unless the check at wrap time
        // passed.
        if (super.getContext() == null && !contextCheckPassed) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked read see a fully built
     * manager, and creation happens at most once.
     */
    public final g_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone rather than altering the inflater that the superclass returned.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    /**
     * Both onAttach overloads call this. The flag is set before injecting, so a throwing injection
     * is not retried.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((WebViewInjector) d())
                    .injectWebViewFragment(qc.d_2.<WebViewFragment>a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // True on first attach, when there is no wrapper yet, or when g_2.e of the old wrapper is
        // this same activity.
        qc.c_2.d(
                wrappedContext == null || g_2.e(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }
}
