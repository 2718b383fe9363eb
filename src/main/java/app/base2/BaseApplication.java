package app.base2;

import android.app.Application;

import cz.garrimex.hry.App;

import oc.a_2;

import qc.b_2;

public abstract class BaseApplication extends Application implements b_2 {

    private boolean injected = false;
    private final nc.d_2 componentHolder =
        new nc.d_2(new nc.f_2() {
            @Override
            public Object get() {
                return DaggerAppComponent.builder()
                    .applicationContextModule(new a_2(BaseApplication.this))
                    .build();
            }
        });

    public final nc.d_2 getComponentHolder() {
        return componentHolder;
    }

    /**
     * The flag is set before inject runs, so if inject throws, injection is never retried.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // The application's members are injected only once.
            injected = true;
            ((AppInjector) d())
                    .inject(((App) qc.d_2.a(this)));
        }
    }

    @Override
    public final Object d() {
        return getComponentHolder().d();
    }

    @Override
    public void onCreate() {
        io.sentry.android.core.performance.b_2.l(this);
        // Injection runs before super.onCreate, so App's fields are filled before
        // Application.onCreate runs. Both steps sit between the two b_2 calls.
        injectIfNeeded();
        super.onCreate();
        io.sentry.android.core.performance.b_2.m(this);
    }
}
