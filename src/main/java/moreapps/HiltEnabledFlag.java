/*
 * Stateless flag holder whose isEnabled check always returns true.
 */
package moreapps;

public final class HiltEnabledFlag {
  public static boolean isEnabled() {
    return true;
  }
}
