/*
 * Holds a fixed flag: isEnabled returns true on every call.
 */
package cz.garrimex.hry.user.ui.login;

public final class LoginFlags {

  public static boolean isEnabled() {
    return true;
  }

}
