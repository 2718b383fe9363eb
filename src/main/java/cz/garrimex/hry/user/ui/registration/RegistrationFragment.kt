/*
 * Hosts registration in a WebView and turns the view model's outputs into navigation.
 * onViewCreated sets up the WebView, attaches a JS bridge to the view model, and reports each
 * page-start URL back to it, while every session from sessionLiveData reloads the page with
 * session headers through PlayerSessionLoader. onStart calls retry only while shouldReload is set,
 * and the latest isOperatorHost value keeps that flag updated. Deeplink, URL, close and chat
 * events each become a back-stack change, an external open or a WebView back step.
 */
package cz.garrimex.hry.user.ui.registration

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import cz.garrimex.hry.R
import app.databinding.AbstractRegistrationBinding
import app.utils.UrlBuilder
import cz.garrimex.hry.chat.CustomChatFlow
import cz.garrimex.hry.chat.DefaultChatFlow
import core.extensions.configureWebSettings
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import core.extensions.observeNonNull
import core.extensions.isContextAvailable
import core.extensions.showErrorSnackbarRes
import dagger.hilt.android.AndroidEntryPoint
import extensions.addJsBridge
import extensions.navigateSafely
import extensions.navigateOrOpenExternal
import extensions.openUri
import extensions.setWebBackground
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@AndroidEntryPoint
class RegistrationFragment : HiltRegistrationBaseFragment<AbstractRegistrationBinding, RegistrationViewModel>(
    R.layout.fragment_registration,
    RegistrationViewModel::class
) {

    /**
     * Read by PlayerSessionLoader on each session, so it must be injected before sessions are
     * delivered.
     */
    @Inject
    lateinit var uriFormatter: UrlBuilder

    /**
     * Starts true so the first onStart loads the page; afterwards isGarrimexHost controls whether
     * returning to the screen reloads it.
     */
    private val shouldReload = AtomicBoolean(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (isContextAvailable()) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            showErrorSnackbarRes(R.string.error_something_went_wrong)
            findNavController().ensureDestinationPopped()
            null
        }

    override fun onStart() {
        super.onStart()
        // After the first start, a restart reloads only if the last isOperatorHost value was true;
        // otherwise the WebView keeps its current page.
        if (shouldReload.get()) {
            viewModel.retry()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()
        observeViewModel()
    }

    private fun setupWebView() {
        binding.webView.apply {
            setWebBackground()
            settings.configureWebSettings()
            addJsBridge(viewModel)

            webViewClient = object : WebViewClient() {
                // Every page start forwards its URL, which may be null, to the view model.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    viewModel.onUrlReceived(url)
                }
            }
            webChromeClient = WebChromeClient()

            // Bound to the fragment's lifecycle; each non-null session reloads the page with the
            // session headers.
            observeNonNull(viewModel.sessionLiveData, PlayerSessionLoader(this, this@RegistrationFragment))
        }
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.isOperatorHost) { shouldReload.set(it) }
        observeEvent(viewModel.deeplinkEvents) { deeplink ->
            when (deeplink) {
                // The login link only closes this screen
                "exampleapp://home/login" -> {
                    findNavController().ensureDestinationPopped()
                }
                // Returns to the start destination instead of opening the deeplink
                "exampleapp://home/games/" -> {
                    // Passing false keeps the start destination itself on the back stack while
                    // popping everything above it.
                    findNavController().popBackStack(findNavController().graph.startDestinationId, false)
                }
                else -> findNavController().navigateOrOpenExternal(requireActivity(), deeplink)
            }
        }
        observeEvent(viewModel.urlEvents) { url ->
            openUri(Uri.parse(url))
        }
        // A close event steps the WebView back one page instead of leaving the fragment.
        observeEvent(viewModel.closeEvent) { binding.webView.goBack() }
        // A null flow opens chat with DefaultChatFlow; any other value is wrapped in
        // CustomChatFlow.
        observeEvent(viewModel.navigationEvents) { argument ->
            findNavController().navigateSafely(
                RegistrationChatDirections.actionToChat(
                    argument.flow?.let { CustomChatFlow(it) } ?: DefaultChatFlow
                )
            )
        }
    }
}
