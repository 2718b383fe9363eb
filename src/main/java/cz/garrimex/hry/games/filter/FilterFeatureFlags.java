/*
 * isFeatureEnabled returns true unconditionally, reading no input or state.
 */
package cz.garrimex.hry.games.filter;

public final class FilterFeatureFlags {

  public static boolean isFeatureEnabled() {
    return true;
  }
}
