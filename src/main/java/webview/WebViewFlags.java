/*
 * Stateless flag holder whose isEnabled check always returns true.
 */
package webview;

public final class WebViewFlags {
  public static boolean isEnabled() {
    return true;
  }
}
