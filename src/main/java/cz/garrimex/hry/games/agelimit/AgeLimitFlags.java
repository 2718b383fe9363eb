/*
 * isEnabled always returns true; it reads no input or state.
 */
package cz.garrimex.hry.games.agelimit;

public final class AgeLimitFlags {
  public static boolean isEnabled() {
    return true;
  }
}
