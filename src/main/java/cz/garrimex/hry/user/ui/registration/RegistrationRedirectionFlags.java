/*
 * Reports registration redirection as enabled; returns true on every call.
 */
package cz.garrimex.hry.user.ui.registration;

/**
 * Holds no state; isEnabled reads no configuration.
 */
public final class RegistrationRedirectionFlags {
  public static boolean isEnabled() {
    return true;
  }
}
