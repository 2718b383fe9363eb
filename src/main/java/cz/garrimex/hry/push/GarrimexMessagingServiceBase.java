/*
 * Supplies injection for GarrimexMessagingService, a FirebaseMessagingService. onCreate injects
 * the service's fields through the component of a lazily built ServiceComponentManager before the
 * Firebase base class's onCreate runs.
 */
package cz.garrimex.hry.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class for {@link GarrimexMessagingService}. */
public abstract class GarrimexMessagingServiceBase extends FirebaseMessagingService
    implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  GarrimexMessagingServiceBase() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate, so the injected fields are already set when the base class's
    // creation work runs.
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager componentManager() {
    // Double-checked locking on componentLock with a volatile field creates the manager at most
    // once across threads.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so any later call does nothing.
      injected = true;
      ((GarrimexMessagingServiceInjector) generatedComponent()).inject((GarrimexMessagingService) UnsafeCasts.unsafeCast(this));
    }
  }
}
