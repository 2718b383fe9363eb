/*
 * Shows a web page in a Compose screen with a top bar whose close button navigates back. The
 * address and request headers come from navigation arguments. The AndroidView factory builds the
 * WebView, configures it, wires it to the view model and then loads that address. Links containing
 * ".pdf" are not loaded in the page but passed to the view model's openPdf. The same view model
 * serves the PDF interception and the attached bridge, and is bound in onViewCreated.
 */
package cz.garrimex.envelope.web

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeFragment
import binding.bind
import design.R
import extensions.NavigationActions
import extensions.WebViewHelpers
import org.koin.androidx.viewmodel.ext.android.viewModel
import webview.WebViewArgs
import webview.WebViewModel

internal class WebViewFragment : BaseComposeFragment() {

    /**
     * Resolved lazily, so the arguments are first read when createWebView calls loadUrl.
     */
    private val args by navArgs<WebViewArgs>()

    private val viewModel by viewModel<WebViewModel>()

    private fun closeWebView() {
        NavigationActions.navigateBack(findNavController())
    }

    @Composable
    override fun ComposeScreen() {
        // The Scaffold's inner padding goes to the AndroidView so that the page is laid out below
        // the top bar rather than under it.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { WebViewTitle() },
                    navigationIcon = { CloseButtonContent { closeWebView() } },
                    backgroundColor = colorResource(R.color.top_bar_background)
                )
            },
            content = { innerPadding ->
                AndroidView(
                    factory = { context ->
                        createWebView(context)
                    },
                    modifier = Modifier.padding(innerPadding)
                )
            }
        )
    }

    @Composable
    private fun CloseButtonContent(onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }

    private fun createWebView(context: Context) = WebView(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL itself. Any URL whose text
            // contains ".pdf" anywhere, such as ".../doc.pdf?x=1", goes to openPdf instead. Every
            // other URL falls through to the default client behaviour.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                if (url.contains(".pdf")) {
                    viewModel.openPdf(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webChromeClient = WebChromeClient()
        WebViewHelpers.configureSettings(settings)
        WebViewHelpers.setup(this)
        WebViewHelpers.attachBridge(this, viewModel)
        // Called last so that the first load already runs with the client, settings and bridge set
        // above. The headers from the arguments are passed with this initial load.
        this.loadUrl(args.urlWithHeaders.url, args.urlWithHeaders.headers)
    }

    @Composable
    private fun WebViewTitle() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind(viewModel)
    }
}
