/*
 * Wraps an Android WebView that loads the configured base URL and hands serialized launch
 * preferences to the page. Views are built through WebViewHostFactory, and init applies the
 * WebView settings and clears the cache right away. The JS bridge must be set before openGame or
 * openWidget, because it is attached only while those calls install the clients and start loading;
 * the SSL/error and file chooser listeners are read only when their events fire. Preferences reach
 * the page as a JavaScript function injected on the first resource load other than the base URL.
 * Popup windows become child WebViews of the main one and are removed when the page closes them.
 */
package app.hostpage

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.google.gson.Gson
import cz.garrimex.hostpage.games.PlayMode
import cz.garrimex.hostpage.widget.Widget
import deposit.depositValue
import webview2.FileChooserListener
import webview2.SslErrorListener

class HostPageWebView private constructor(
    private val webView: WebView,
    private val configuration: HostPageConfiguration,
    private val gson: Gson
) {

    /**
     * Guards the one-time preference injection; nothing shown resets it, so each instance injects
     * at most once, even across several open calls.
     */
    private var preferencesInjected = false

    /**
     * Exposed to page scripts as NativeAppInterface; it is read only when a load starts or a popup
     * is created, so later changes do not reach views that already exist.
     */
    private var nativeInterface: JsBridge? = null
    private var webViewListener: SslErrorListener? = null
    private var fileChooserCallback: FileChooserListener? = null

    fun setNativeInterface(jsBridge: JsBridge) { nativeInterface = jsBridge }

    fun setWebViewListener(listener: SslErrorListener) { webViewListener = listener }

    fun setFileChooserCallback(listener: FileChooserListener) { fileChooserCallback = listener }

    init {
        configureWebView()
    }

    /**
     * Does nothing when no bridge has been set, which leaves the page without NativeAppInterface.
     */
    private fun attachNativeInterface(webViewObject: WebView) {
        nativeInterface?.let { naInterface ->
            webViewObject.addJavascriptInterface(naInterface, "NativeAppInterface")
        }
    }

    private val baseUrl: String
        get() = configuration.baseUrl

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            databaseEnabled = true
            domStorageEnabled = true
            setSupportMultipleWindows(true)
            // No-cache mode together with clearCache(true) makes every load fetch fresh content,
            // including files already on disk.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView.clearCache(true)
    }

    /**
     * Order matters: the clients are installed and the bridge is attached before loadUrl, so the
     * first page events and scripts already see them.
     */
    private fun loadWithPreferences(preferences: HostPagePreferences) {
        // HTML escaping is off in the injected Gson, so this JSON text goes into the injected
        // script exactly as written.
        val prefsJson = gson.toJson(preferences)

        setupChromeClient()
        setupWebViewClient(prefsJson)

        attachNativeInterface(webView)
        webView.loadUrl(this.baseUrl)
    }

    private fun setupChromeClient() {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // The popup is stacked inside the main WebView as a full-size child;
                // PopupChromeClient removes it again when the window closes.
                val newWebView = createPopupWebView()

                webView.addView(newWebView)
                // Passing the new view through the transport and sending the message binds it to
                // the page's window request; returning true tells WebView the request was handled.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }

            @SuppressLint("SetJavaScriptEnabled")
            private fun createPopupWebView(): WebView {
                return WebView(webView.context).apply {
                    webViewClient = WebViewClient()
                    webChromeClient = PopupChromeClient(this@HostPageWebView)
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        setSupportMultipleWindows(true)
                        cacheMode = WebSettings.LOAD_NO_CACHE
                    }
                    attachNativeInterface(this)
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                // The listener receives the callback and must invoke it later; if no listener is
                // set, this throws instead of returning false.
                fileChooserCallback?.showFileChooser(filePathCallback)
                    ?: throw IllegalStateException("Image picker not initialized!")
                return true
            }
        }
    }

    private fun setupWebViewClient(preferencesJson: String) {
        webView.webViewClient = object : WebViewClient() {

            // Newer overload that takes a WebResourceError; the four-argument overload below also
            // routes to handleLoadError, so both paths share the same handling.
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                error?.let { handleLoadError(it.errorCode) }
            }

            override fun onLoadResource(view: WebView, url: String) {
                // Skips the base URL itself and injects on any other resource, using a javascript:
                // URL that defines getFrameworkPreferences to return the JSON literal.
                if (!preferencesInjected && url != this@HostPageWebView.baseUrl) {
                    val script =
                        """javascript:window.getFrameworkPreferences = function(){return $preferencesJson;}"""
                    webView.loadUrl(script)
                    preferencesInjected = true
                }
                super.onLoadResource(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webView.visibility = View.VISIBLE
                webView.alpha = 0f
                // The view stays fully transparent for 500 ms after each page start, then reaches
                // alpha 1 over 10 ms.
                webView.animate().setStartDelay(500).setDuration(10).alpha(1f).start()
                // Fires on every page start in the main view, not only the first one.
                webViewListener?.onLoadCancelled()
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                handleLoadError(errorCode)
            }

            override fun onReceivedSslError(
                view: WebView, handler: SslErrorHandler, error: SslError
            ) {
                // The default implementation cancels the request, so the page does not load past
                // the certificate error; the view is hidden regardless of
                // hideWebViewInCaseOfError.
                super.onReceivedSslError(view, handler, error)
                webView.visibility = View.INVISIBLE
                webViewListener?.onSslError(error)
            }

            private fun handleLoadError(errorCode: Int) {
                // Only proxy authentication and host lookup failures are handled; all other codes
                // are ignored. The listener is notified even when the configuration keeps the view
                // visible.
                if (errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION ||
                    errorCode == WebViewClient.ERROR_HOST_LOOKUP
                ) {
                    if (configuration.hideWebViewInCaseOfError) {
                        webView.visibility = View.INVISIBLE
                    }
                    webViewListener?.onHttpError(errorCode)
                }
            }
        }
    }

    fun openGame(
        gameId: Int,
        playMode: PlayMode,
        playerId: String?,
        sessionToken: String?
    ) {
        // Session values may be null, since setPlayerSession accepts nullable strings;
        // configuration values are applied after the session.
        val preferences = HostPagePreferences.Builder(gameId, playMode)
            .setPlayerSession(playerId, sessionToken)
            .applyConfiguration(configuration)
            .build()

        loadWithPreferences(preferences)
    }

    fun openWidget(
        widget: Widget,
        playerId: String?,
        sessionToken: String?
    ) {
        val prefsBuilder = HostPagePreferences.Builder(widget)
            .setPlayerSession(playerId, sessionToken)
            .applyConfiguration(configuration)

        when (widget) {
            // Only these three deposit widgets get a paymentid query parameter, taken from
            // depositValue() for that widget.
            Widget.DEPOSIT_CARD, Widget.DEPOSIT_TRANSFER, Widget.DEPOSIT_PAYPAL -> {
                prefsBuilder.addQueryParams(
                    mapOf(
                        "paymentid" to widget.depositValue()
                    )
                )
            }
            else -> {
                // other widgets don't need this
            }
        }

        loadWithPreferences(prefsBuilder.build())
    }

    /**
     * Closes a popup created by onCreateWindow: it detaches the popup from the main WebView, then
     * destroys it.
     */
    class PopupChromeClient(private val host: HostPageWebView) : WebChromeClient() {
        override fun onCloseWindow(w: WebView) {
            host.webView.removeView(w)
            w.destroy()
        }
    }

    /**
     * The only way to create HostPageWebView, since its constructor is private; every view this
     * factory creates shares the same Gson.
     */
    class WebViewHostFactory(private val gson: Gson) {
        fun create(
            webView: WebView,
            configuration: HostPageConfiguration
        ): HostPageWebView {
            return HostPageWebView(webView, configuration, gson)
        }
    }

    companion object
}
