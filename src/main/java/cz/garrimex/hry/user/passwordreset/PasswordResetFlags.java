/*
 * Holds a fixed flag: isEnabled returns true on every call.
 */
package cz.garrimex.hry.user.passwordreset;

public final class PasswordResetFlags {

  public static boolean isEnabled() {
    return true;
  }

}
