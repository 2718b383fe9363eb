/*
 * Application base that owns a component manager and injects the App's members during onCreate.
 * The manager builds the dependency component from an application context module bound to this
 * instance, and generatedComponent returns that manager's component. injectIfNeeded casts the
 * component to AppInjector and passes itself cast to App, so the running subclass must be App or
 * extend it. onCreate wraps injection and the platform's onCreate in Sentry start-up timing calls.
 */
package app.base2;

import android.app.Application;

import cz.garrimex.hry.App;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    private boolean injected = false;
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentHolder =
        new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
                return DaggerAppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
            }
        });

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentHolder() {
        return componentHolder;
    }

    /**
     * The flag is set before inject runs, so repeat calls do nothing, and an inject that throws is
     * not retried on a later call.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // The application's members are injected only once.
            injected = true;
            ((AppInjector) generatedComponent())
                    .inject(((App) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        io.sentry.android.core.performance.AppStartMetrics.onApplicationCreate(this);
        // Injection comes first, so the injected fields are set before super.onCreate and the
        // post-create timing call run.
        injectIfNeeded();
        super.onCreate();
        io.sentry.android.core.performance.AppStartMetrics.onApplicationPostCreate(this);
    }
}
