package install;

import cz.garrimex.hry.splash.update.InstallReceiver;

/**
 * BaseInstallReceiver casts the application component to this type to fill the receiver's fields.
 */
public interface InstallReceiverInjector {
  void inject(InstallReceiver installReceiver);
}
