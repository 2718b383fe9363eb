/*
 * Hosts a Compose screen that renders view-model state as a loader, an error with retry, or a
 * full-size WebView that loads a URL with extra headers. The AndroidView factory builds the
 * WebView, connects it to the view model through a JS bridge and page-start and error callbacks,
 * and keeps it in a field so that view-model events such as GoBack can act on it. Setup stops
 * early when the device is offline, and cookies are flushed whenever the fragment stops.
 */
package cz.garrimex.envelope.calverio

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import banner.BannerJsInterface
import base.BaseComposeFragment
import common.bonusomatBackLogic
import components.ErrorContent
import components.ErrorView
import components.LoadingIndicator
import cz.garrimex.hry.web.data.UrlWithHeaders
import extensions.addBannerIntegration
import extensions.configure
import extensions.configureSettings
import extensions.isConnected
import extensions.navigateBack
import extensions.navigateSafely
import extensions.observe
import extensions.showToast
import navigation.navigateToUrl
import navigation.openDeepLink
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R

class CalverioFragment :
    BaseComposeFragment() {

    private var webView: WebView? = null

    private val viewModel: CalverioViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading starts only when a view exists, because Android skips this callback when
        // onCreateView returns null for the offline case.
        viewModel.load()
        bonusomatBackLogic(viewModel)

        observe(
            observable = viewModel.events(),
        ) { event ->
            when (event) {
                is CalverioEvent.GoBack -> webView?.goBack()
                is CalverioEvent.NavigateToUrl -> findNavController().navigateToUrl(event.url)
                is CalverioEvent.NavigateToWebDirections ->
                    findNavController().navigateSafely(CalverioFragmentDirections.actionToWeb(event.data))
                is CalverioEvent.OpenDeepLink -> findNavController().openDeepLink(event.link)
            }
        }
    }

    @Composable
    override fun ComposeScreen() {
        val state by viewModel.state().collectAsStateWithLifecycle()
        StateContainer(state = state)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When offline, shows a toast, pops this destination and creates no view.
        if (!isConnected) {
            showToast(msg = R.string.offline_ko)
            findNavController().navigateBack()
            return null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so that events arriving after the view is gone cannot reach a
        // detached WebView.
        webView = null
    }

    override fun onStop() {
        super.onStop()
        // Writes in-memory cookies to persistent storage so the web session outlives the process.
        CookieManager.getInstance().flush()
    }

    @Composable
    private fun StateContainer(state: CalverioState) {
        when (state) {
            is CalverioState.Content -> Content(state)
            is CalverioState.Error -> ErrorContent(
                message = state.message,
                modifier = Modifier.fillMaxSize(),
                onRetry = viewModel::onRetryClicked
            )

            is CalverioState.Loading -> LoadingIndicator()
        }
    }

    @Composable
    fun Content(state: CalverioState.Content) {
        Box {
            // The WebView stays composed beneath the overlays, so its page and history survive
            // loading and error states.
            CalverioWebView(headers = state.urlWithHeaders)
            if (state.isLoading) {
                LoadingIndicator(modifier = Modifier.fillMaxSize())
            }
            if (state.hasError) {
                // Retry here goes to navigateBackInWebView, while the full-screen error state
                // calls onRetryClicked.
                ErrorView(
                    modifier = Modifier.align(Alignment.Center),
                    onRetry = viewModel::navigateBackInWebView
                )
            }
        }
    }

    @Composable
    private fun CalverioWebView(
        headers: UrlWithHeaders
    ) {
        // update runs once the view is created and may run again on recomposition, and each run
        // calls loadUrl with the current URL and headers.
        AndroidView(
            factory = { createWebView(context = it) },
            modifier = Modifier.fillMaxSize(),
            update = { loadHeaders(headers, it) }
        )
    }

    private fun loadHeaders(headers: UrlWithHeaders, view: WebView) {
        view.loadUrl(headers.url, headers.headers)
    }

    private fun createWebView(context: Context): WebView =
        WebView(context).apply {
            layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Third-party cookies are accepted for this WebView instance only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            configure()
            settings.configureSettings(
                shouldUseBroadUserAgent = false
            )
            // Page scripts can reach BannerJsInterface under the global name bannerIntegration.
            addJavascriptInterface(
                BannerJsInterface(viewModel = viewModel),
                "bannerIntegration",
            )
            addBannerIntegration(
                viewModel = viewModel,
            )
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // canGoBack is read from the created WebView rather than the nullable view
                    // argument, so the view model learns whether there is history behind the new
                    // page.
                    viewModel.onPageStarted(
                        url = url,
                        isBackAllowed = this@apply.canGoBack()
                    )
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    // Error details are discarded, and the view model is told only that the page
                    // failed.
                    viewModel.onPageError()
                }
            }
            webChromeClient = object : WebChromeClient() {
                // Supplies a transparent 100 by 100 bitmap as the poster for videos that have
                // none, since ARGB_8888 bitmaps start with every pixel zero.
                override fun getDefaultVideoPoster(): Bitmap =
                    Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            }
            // Stored so that event handling outside Compose can drive this instance.
            webView = this
        }

    companion object
}
