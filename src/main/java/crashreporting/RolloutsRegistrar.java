/*
 * registerRollouts builds an e_2 from the user metadata and registers a callback on
 * rolloutsProvider. That callback takes the connector from its provider and passes the subscriber
 * to it under a fixed name, then logs at debug level.
 */
package crashreporting;

import R6.e_2;

import V6.m_2;

/** Registers a rollouts subscriber once the remote config component is available. */
public class RolloutsRegistrar {

  private final m7.a_2<z7.a_2> rolloutsProvider;

  public RolloutsRegistrar(m7.a_2<z7.a_2> rolloutsProvider) {
    this.rolloutsProvider = rolloutsProvider;
  }

  private static void registerSubscriber(e_2 subscriber, m7.b_2<z7.a_2> provider) {
    z7.a_2 connector = provider.get();
    connector.a("firebase", subscriber);
    CrashlyticsLogger.getInstance().debug("Registering RemoteConfig Rollouts subscriber");
  }

  public void registerRollouts(m_2 userMetadata) {
    // Null metadata only logs a warning and returns, so no subscriber is created or registered.
    if (userMetadata == null) {
      CrashlyticsLogger.getInstance()
          .warn("Didn't successfully register with UserMetadata for rollouts listener");
      return;
    }
    e_2 subscriber = new e_2(userMetadata);

    rolloutsProvider.a(
        provider -> registerSubscriber(subscriber, provider));
  }
}
