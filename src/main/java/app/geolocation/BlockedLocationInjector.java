/*
 * Component contract that BaseBlockedLocationFragment casts to when injecting its fields.
 */
package app.geolocation;

import cz.garrimex.hry.splash.geolocation.BlockedLocationFragment;

public interface BlockedLocationInjector {
   void inject(BlockedLocationFragment blockedLocationFragment);
}
