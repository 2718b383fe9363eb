/*
 * Base activity that connects a binding activity to Hilt dependency injection for MainActivity.
 * The constructor registers a listener, so injection runs once when the activity's context becomes
 * available; the activity component manager is built lazily under a lock. In onCreate, a
 * saved-state holder from that manager takes the view-model creation extras, and onDestroy clears
 * it. View models come from a factory that wraps the default one.
 */
package cz.garrimex.hry.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.drawer.MainActivityInjector;

import kotlin.reflect.KClass;

import app.rx.RxViewModel;

public abstract class BaseMainActivity<B extends ViewDataBinding, VM extends RxViewModel> extends BaseActivity<B, VM> implements GeneratedComponentManager {
  private final Object componentLock = new Object();

  /**
   * Volatile for the unlocked first check in getActivityComponentManager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  /**
   * Set on the first inject call, so any later call does nothing.
   */
  private boolean injected = false;

  private SavedStateHandleHolder viewModelHolder;

  BaseMainActivity(int layoutRes, KClass<VM> viewModelKey) {
    super(layoutRes, viewModelKey);
    registerContextListener();
  }

  // Hands the creation extras to the holder while it is not yet set up
  private void initViewModelExtras() {
    // Without an application that exposes a component there is no holder to set up;
    // viewModelHolder then stays null and onDestroy skips clearing it.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    viewModelHolder = getActivityComponentManager().getSavedStateHandleHolder();
    if (viewModelHolder.isInvalid()) {
      viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking under componentLock creates only one manager even when threads race.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainActivityInjector) this.generatedComponent()).inject(((MainActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected.
    initViewModelExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelHolder != null) {
      // Releases the holder together with the activity.
      viewModelHolder.clear();
    }
  }
}
