/*
 * Public static holder for the integer id of the web view layout.
 */
package webview;

public final class WebViewResIds {
  public static int webViewLayoutId = 2131362514;
}
