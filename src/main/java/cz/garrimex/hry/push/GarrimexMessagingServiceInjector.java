package cz.garrimex.hry.push;

/**
 * Injects dependencies into a {@link GarrimexMessagingService}.
 */
public interface GarrimexMessagingServiceInjector {
  /**
   * Fills the injected members of the given service instance.
   */
  void inject(GarrimexMessagingService fragment);
}
