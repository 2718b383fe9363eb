package install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cz.garrimex.hry.splash.update.InstallReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link InstallReceiver}: the first onReceive injects the receiver's fields from the
 * application component, before the subclass handles the broadcast.
 */
public abstract class BaseInstallReceiver extends BroadcastReceiver {

  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          // The application component must implement InstallReceiverInjector.
          ((InstallReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .inject(UnsafeCasts.<InstallReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
