/*
 * isFeatureEnabled unconditionally returns true, so the check never reports the feature as off.
 */
package cz.garrimex.hry.games.list;

public final class GamesListFeatureFlags {

  public static boolean isFeatureEnabled() {
    return true;
  }
}
