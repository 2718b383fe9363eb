/*
 * Exposes six page-callable methods, each forwarding straight to the matching CalverioHandler
 * method.
 */
package cz.garrimex.hry.calverio

import android.webkit.JavascriptInterface

internal class CalverioJsBridge(
    private val handler: CalverioHandler,
) {
    /*
    * Called from the Calverio web page whenever its filter is changed.
    * */
    @JavascriptInterface
    fun changeCalverioFilter(filter: String) {
        handler.changeFilter(filter)
    }

    @JavascriptInterface
    fun openLinkBrowser(url: String) {
        handler.openLink(url)
    }

    @JavascriptInterface
    fun openNgDeposit() {
        handler.openDeposit()
    }

    @JavascriptInterface
    fun openNgWithdrawal() {
        handler.openWithdrawal()
    }

    @JavascriptInterface
    fun openPdf(url: String) {
        handler.openPdf(url)
    }

    @JavascriptInterface
    fun startCalverioGame(gameId: String) {
        handler.startGame(gameId)
    }
}
