/*
 * Shows a full-screen screen whose top bar has a close button and whose body is an embedded
 * Android WebView. The WebView opens the URL and headers held by the view model. The URL is read
 * as lifecycle-aware state. The WebView is built in the AndroidView factory, given default clients
 * and the shared settings, and then loaded. The close button hands leaving the screen to the
 * navigation controller.
 */
package cz.garrimex.hry.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import core.extensions.ensureDestinationPopped
import core.extensions.configureWebSettings
import androidx.compose.foundation.layout.fillMaxSize
import cz.garrimex.hry.R
import webview.HiltWebViewFragmentBase
import webview.WebViewViewModel

class WebViewFragment : HiltWebViewFragmentBase() {
    /**
     * The view model is scoped to this fragment, so it survives configuration changes while the
     * fragment stays on the back stack.
     */
    private val viewModel: WebViewViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
        val currentUrl by viewModel.url().collectAsStateWithLifecycle()

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { },
                    backgroundColor = colorResource(id = R.color.topBarBackground),
                    navigationIcon = {
                        IconButton(
                            onClick = { closeWebView() }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            content = { paddingValues ->
                AndroidView(
                    modifier = Modifier.padding(paddingValues),
                    factory = { context ->
                        WebView(context).apply {
                            // Matching the parent makes the WebView fill the area left after the
                            // scaffold padding.
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            // With any WebViewClient set, links open inside this WebView instead
                            // of being handed to another app.
                            webViewClient = WebViewClient()
                            webChromeClient = WebChromeClient()
                            settings.configureWebSettings()
                            // The page loads only in the factory, so it shows the URL held when
                            // the view was first created. The headers go with this first request
                            // only.
                            loadUrl(currentUrl.url, currentUrl.headers)
                        }
                    }
                )
            }
        )
    }

    private fun closeWebView() {
        // Runs when the close icon is tapped.
        findNavController().ensureDestinationPopped()
    }
}
