/*
 * Page lifecycle callbacks; only onCustomEvent and onClose lack default no-op bodies.
 */
package webview2

interface PageEventListener {
    fun onPageStarted() {}
    fun onPageFinished() {}
    fun onCustomEvent(key: String?, customInfo: String?)
    fun onLoadError() {}
    fun onReload() {}
    fun onBack() {}
    fun onClose()
}
