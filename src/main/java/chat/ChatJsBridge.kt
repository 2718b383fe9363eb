/*
 * Exposes three JavaScript-callable methods to a WebView page, each forwarding its argument
 * unchanged to the ChatInteractor.
 */
package chat

import android.webkit.JavascriptInterface

class ChatJsBridge(private val interactor: ChatInteractor) {


    companion object

    @JavascriptInterface
    fun goToDeepLink(deeplink: String) {
        interactor.openDeepLink(deeplink)
    }

    @JavascriptInterface
    fun openLinkBrowser(url: String) {
        interactor.openLink(url)
    }

    @JavascriptInterface
    @JvmOverloads
    fun showChat(flow: String? = null) {
        interactor.openChat(flow)
    }
}
