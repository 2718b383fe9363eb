/*
 * Hosts the Calverio bonus page in a WebView and connects it to the view model in both directions.
 * onViewCreated registers observers, configures the WebView and then asks the view model to load;
 * the resulting state supplies headers and query parameters, and the page is loaded from a URL
 * built from them. Page scripts call back through CalverioJsBridge into the view model, and the
 * observers turn its events into navigation, external links or a PDF reader. Every link the page
 * follows is intercepted and either reloaded with the stored headers, when it shares the page's
 * host and scheme, or handed out of the app.
 */
package cz.garrimex.hry.calverio

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.WebBonusBindingBase
import app.ui.drawer.PlayerSettingsViewModel
import core.extensions.configureWebSettings
import core.extensions.ensureDestinationPopped
import core.extensions.isContextAvailable
import core.extensions.observeEvent
import core.extensions.showErrorSnackbarRes
import cz.garrimex.hry.R
import extensions.addJsBridge
import extensions.navigateOrOpenExternal
import extensions.navigateSafely
import extensions.navigateToGame
import extensions.navigateToWidget
import extensions.openUri
import extensions.setWebBackground
import javax.inject.Inject
import app.toolbar.ToolbarMenuProvider
import app.utils.UrlBuilder

internal class CalverioFragment :
    HiltCalverioBaseFragment<WebBonusBindingBase, CalverioViewModel>(
        R.layout.fragment_calverio,
        CalverioViewModel::class,
    ) {
    @Inject
    lateinit var uriFormatter: UrlBuilder

    /**
     * Assigned when calverioState arrives. Any intercepted navigation reads it, so it must be set
     * before the page loads.
     */
    lateinit var headers: Map<String, String>

    /**
     * Null until calverioState arrives. While it is null, every intercepted link opens in the
     * external browser.
     */
    private var bonusUri: Uri? = null

    private val playerSettingsViewModel by activityViewModels<PlayerSettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        if (isContextAvailable()) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            // With a null view the framework skips onViewCreated, so no WebView or observers are
            // set up.
            showErrorSnackbarRes(R.string.general_feature_unavailable_error)
            findNavController().ensureDestinationPopped()
            null
        }

    override fun onStop() {
        super.onStop()
        // Writes cookies held in memory to storage when the fragment leaves the screen.
        CookieManager.getInstance().flush()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers go first because setupWebView ends with loadCalverio, whose calverioState
        // result they must catch.
        observeViewModel()
        setupWebView()
        setupMenu()
    }

    private fun setupMenu() {
        // Tied to the view lifecycle and active only while resumed, so the toolbar menu goes away
        // with the view.
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(this, playerSettingsViewModel, R.menu.toolbar_menu),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    private fun setupWebView() {
        viewModel.hideLoading()
        with(binding.webView) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            setWebBackground()
            settings.configureWebSettings(mediaPlaybackRequiresUserGesture = false)
            // CalverioJsBridge takes a CalverioHandler, so the view model serves as the handler
            // for page calls made on the "bannerIntegration" object.
            addJavascriptInterface(CalverioJsBridge(viewModel), "bannerIntegration")
            addJsBridge(viewModel)
            webViewClient =
                object : WebViewClient() {
                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        super.onPageStarted(view, url, favicon)
                        viewModel.showLoading()
                    }

                    @Suppress("OVERRIDE_DEPRECATION")
                    override fun onReceivedError(
                        view: WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?,
                    ) {
                        // Only this deprecated signature is overridden; the newer overload's
                        // default implementation forwards main-frame errors here.
                        viewModel.showError()
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ) = true.also {
                        val url = request.url
                        if (isCalverioUrl(url)) {
                            view.loadUrl(url.toString(), headers)
                        } else {
                            openUri(url)
                        }
                    }
                }
            webChromeClient =
                object : WebChromeClient() {
                    override fun getDefaultVideoPoster(): Bitmap {
                        // A blank, transparent 100x100 bitmap replaces the default poster shown
                        // before a video plays.
                        return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
                    }
                }
        }
        viewModel.loadCalverio()
    }

    private fun isCalverioUrl(url: Uri): Boolean {
        // Host and scheme are compared case-insensitively; path, port and query are ignored, and a
        // URL without a host never matches.
        val base = bonusUri ?: return false
        return url.host != null &&
            url.host.equals(base.host, ignoreCase = true) &&
            url.scheme.equals(base.scheme, ignoreCase = true)
    }

    private fun observeViewModel() {
        observeEvent(viewModel.dismissEvents) {
            findNavController().navigateToWidget("deposit")
        }
        observeEvent(viewModel.backEvents) {
            findNavController().navigateToWidget("withdraw")
        }
        observeEvent(viewModel.urlEvents) {
            openUri(Uri.parse(it))
        }
        observeEvent(viewModel.pointsEvents) {
            findNavController().navigateOrOpenExternal(requireActivity(), it, uriFormatter)
        }
        observeEvent(viewModel.openUrlEvents) {
            findNavController().navigateSafely(CalverioDirections.toPdfReader(it))
        }

        observeEvent(viewModel.calverioState) {
            viewModel.hideLoading()
            headers = it.headers
            val bonusUrl =
                uriFormatter.buildUrl(
                    R.string.next_gen_domain_url,
                    true,
                    it.queryParams,
                    false,
                )
            // Kept so isCalverioUrl can compare later navigations against it.
            bonusUri = Uri.parse(bonusUrl.toString())
            // Loaded only after headers and bonusUri are set, so navigations started by this page
            // are recognised and get the same headers.
            binding.webView.loadUrl(bonusUrl.toString(), headers)
        }

        observeEvent(viewModel.gameIdEvents) {
            findNavController().navigateToGame(it)
        }
    }

    companion object
}
