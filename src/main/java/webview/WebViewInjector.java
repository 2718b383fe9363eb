/*
 * Contract that HiltWebViewFragmentBase casts its component to, calling injectWebViewFragment at
 * most once.
 */
package webview;

import cz.garrimex.hry.web.WebViewFragment;

public interface WebViewInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
