/*
 * WebView helpers: one wipes history, cache, form data and SSL choices then destroys the view; the
 * other sets common settings, all enabled by default.
 */
package core.extensions

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

fun WebView.clearWebViewData() {
    CookieManager.getInstance().flush()
    clearHistory()
    clearCache(true)
    clearFormData()
    clearSslPreferences()
    // Runs last, since the view cannot be used after destroy.
    destroy()
}

/**
 * Callers pass false only for features to turn off.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebSettings.configureWebSettings(
    javaScriptEnabled: Boolean = true,
    allowContentAccess: Boolean = true,
    allowFileAccess: Boolean = true,
    databaseEnabled: Boolean = true,
    domStorageEnabled: Boolean = true,
    mediaPlaybackRequiresUserGesture: Boolean = true
) {
    this.javaScriptEnabled = javaScriptEnabled
    this.allowContentAccess = allowContentAccess
    this.allowFileAccess = allowFileAccess
    this.databaseEnabled = databaseEnabled
    this.domStorageEnabled = domStorageEnabled
    this.mediaPlaybackRequiresUserGesture = mediaPlaybackRequiresUserGesture
}
