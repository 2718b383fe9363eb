/*
 * Public static holder for the integer id of a web view string.
 */
package webview;

public final class WebViewStringResIds {
  public static int webViewStringId = 2131952327;
}
