package cz.garrimex.hry.splash.activity;

import app.base.BaseActivity;
import launcher.LauncherActivityInjector;
import qc.b_2;
import app.rx.RxViewModel;
import xe.d_2;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.n_2;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the splash activity. Injection runs once, from the context-available listener
 * registered in the constructor.
 */
public abstract class BaseHiltActivity<B extends n_2, VM extends RxViewModel> extends BaseActivity<B, VM> implements b_2 {

	private volatile nc.a_2 componentManager;
	private final Object componentLock = new Object();
	private nc.h_2 retainedComponentManager;
	private boolean injected = false;

	BaseHiltActivity(int contentLayoutId, d_2<VM> viewModelClazz) {
		super(contentLayoutId, viewModelClazz);

		// Registered in the constructor so the listener is in place before the context becomes
		// available during creation.
		addInjectionListener();
	}

	private void initializeComponent() {
		if (getApplication() instanceof b_2) {
			retainedComponentManager = getComponentManager().b();

			if (retainedComponentManager.b()) {
				retainedComponentManager.c(getDefaultViewModelCreationExtras());
			}
		}
	}

	private void addInjectionListener() {
		// Register a OnContextAvailableListener to inject the BaseHiltActivity
		addOnContextAvailableListener(new d.b_2() {
			@Override
			public void a(Context context) {
				inject();
			}
		});
	}

	/**
	 * Double-checked locking: the volatile field and the lock make createComponentManager run at
	 * most once, even across threads.
	 */
	public final nc.a_2 getComponentManager() {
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
	 * Hilt-specific Injection logic
	 */
	protected nc.a_2 createComponentManager() {
		return new nc.a_2(this);
	}


	/**
	 * Hilt-specific Injection logic
	 */
	protected void inject() {
		// Guards against a second injection if the listener fires again.
		if (!injected) {
			injected = true;
			LauncherActivityInjector injector = (LauncherActivityInjector) d();
			injector.inject((SplashActivity) qc.d_2.a(this));

		}

	}

	@Override
	public final Object d() {
		return getComponentManager().d();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return mc.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate and acts only when the application implements b_2.
		initializeComponent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when the application is not a b_2, so there is nothing to release.
		if (retainedComponentManager != null) {
			retainedComponentManager.a();
		}
	}

}
