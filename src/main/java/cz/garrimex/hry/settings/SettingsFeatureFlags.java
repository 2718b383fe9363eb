/*
 * Reports the settings feature as switched on, since isEnabled always returns true.
 */
package cz.garrimex.hry.settings;

public final class SettingsFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
