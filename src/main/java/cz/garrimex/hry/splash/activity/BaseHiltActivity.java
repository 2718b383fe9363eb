/*
 * Adds Hilt-style dependency injection to an activity. A lazily created ActivityComponentManager
 * supplies the generated component. When a context becomes available, that component is cast to
 * LauncherActivityInjector and injects this instance, typed as SplashActivity, at most once. After
 * onCreate the saved-state holder is fetched, given default creation extras if invalid, and
 * cleared in onDestroy. ViewModels come from Hilt's activity factory wrapping the base one.
 */
package cz.garrimex.hry.splash.activity;

import app.base.BaseActivity;
import launcher.LauncherActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import app.rx.RxViewModel;
import kotlin.reflect.KClass;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltActivity<B extends ViewDataBinding, VM extends RxViewModel> extends BaseActivity<B, VM> implements GeneratedComponentManager<Object> {

	/**
	 * Volatile, with double-checked locking on componentLock in getComponentManager, so racing
	 * threads still share one manager.
	 */
	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	private final Object componentLock = new Object();
	private dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedComponentManager;
	/**
	 * Makes inject() idempotent; any call after the first does nothing.
	 */
	private boolean injected = false;

	BaseHiltActivity(int contentLayoutId, KClass<VM> viewModelClazz) {
		super(contentLayoutId, viewModelClazz);

		// Registered in the constructor so the listener is in place before the activity dispatches
		// its context.
		addInjectionListener();
	}

	private void initializeComponent() {
		if (getApplication() instanceof GeneratedComponentManager) {
			retainedComponentManager = getComponentManager().getSavedStateHandleHolder();

			// An invalid holder gets the activity's default creation extras.
			if (retainedComponentManager.isInvalid()) {
				retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	private void addInjectionListener() {
		// Register a OnContextAvailableListener to inject the BaseHiltActivity
		addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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
	protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
	}


	/**
	 * Hilt-specific Injection logic
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			// Throws ClassCastException if the generated component does not implement
			// LauncherActivityInjector.
			LauncherActivityInjector injector = (LauncherActivityInjector) generatedComponent();
			// Requires the runtime instance to be a SplashActivity, or the cast throws
			// ClassCastException.
			injector.inject((SplashActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

		}

	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Keeps the base factory as the delegate Hilt wraps.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate and acts only when the application implements GeneratedComponentManager.
		initializeComponent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when the application is not a GeneratedComponentManager, so there is nothing to release.
		if (retainedComponentManager != null) {
			retainedComponentManager.clear();
		}
	}

}
