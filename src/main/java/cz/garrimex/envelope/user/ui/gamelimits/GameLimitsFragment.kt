/*
 * Shows a web page inside a Compose screen once the view model's state carries request data, and
 * draws nothing while that data is null. The state flow is collected with lifecycle awareness.
 * When the data arrives, a factory lambda builds a full-size WebView, configures it and loads the
 * URL with the extra HTTP headers. onViewCreated binds the view model to the fragment.
 */
package cz.garrimex.envelope.user.ui.gamelimits

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseComposeFragment
import common.bindViewModel
import extensions.applyDefaults
import extensions.attachViewModel
import extensions.configureWebView
import limits.GameLimitsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameLimitsFragment : BaseComposeFragment() {
    private val viewModel: GameLimitsViewModel by viewModel()

    @Composable
    override fun ComposeScreen() {
        val state by viewModel.state().collectAsStateWithLifecycle()
        val headers = state.headers
        if (headers != null) {
            // Keyed on this fragment and the headers object, so the same factory lambda is reused
            // across recompositions until a different headers value arrives.
            val customerReports = remember(this, headers) {
                { context: Context ->
                    WebView(context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                        )
                        // Setting any WebViewClient keeps link navigation inside this WebView
                        // instead of handing it to another app.
                        webViewClient = GameLimitsWebViewClient()
                        webChromeClient = WebChromeClient()
                        settings.applyDefaults()
                        configureWebView()
                        attachViewModel(viewModel)
                        // The second argument sends its map as extra HTTP request headers with
                        // this first load.
                        loadUrl(headers.url, headers.headers)
                    }
                }
            }

            AndroidView(factory = customerReports)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
    }
}

/**
 * Adds no overrides and keeps the default WebViewClient behaviour.
 */
private class GameLimitsWebViewClient : WebViewClient()
