/*
 * isEnabled returns the constant true; nothing in this class can change it.
 */
package cz.garrimex.hry.chat;

public final class ChatFlags {
  public static boolean isEnabled() {
    return true;
  }
}
