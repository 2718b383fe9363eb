/*
 * Reports the consent feature as switched on, since isEnabled always returns true.
 */
package cz.garrimex.hry.settings.consent;

public final class ConsentFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
