/*
 * isFeatureEnabled always returns true; the check never reports the feature as off.
 */
package cz.garrimex.hry.games.redirection;

public final class GameRedirectionFeatureFlags {

  public static boolean isFeatureEnabled() {
    return true;
  }
}
