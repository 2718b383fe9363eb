/*
 * Shows a named widget in a host-page WebView. The name must first pass the valid-list check.
 * Restricted widgets then load without credentials, while the others wait for the user state: a
 * logged user's id and token are used to load the page, and an anonymous user is sent on. The view
 * model acts as the WebView listener and sits behind the JS bridge, and its events reopen the
 * widget, open an external page or return to the lobby.
 */
package cz.garrimex.hry.user.ui.widget

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.garrimex.hry.R
import app.breadcrumbs.BreadcrumbLogger
import common.getColorString
import extensions.getMainActivity
import extensions.openUri
import common.resetView
import app.databinding.UserWidgetBaseBinding
import core.extensions.clearWebViewData
import core.extensions.ensureDestinationPopped
import core.extensions.isContextAvailable
import core.extensions.navigateSafely
import core.extensions.observeEvent
import core.extensions.observeNonNull
import core.extensions.showErrorSnackbarRes
import gamecategory.GameCategory2 as GameCategory
import app.hostpage.HostPageConfiguration
import app.hostpage.HostPageWebView
import app.hostpage.JsBridge
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.utils.UrlBuilder
import webview2.FileChooserListener

class WidgetFragment : HiltWidgetFragment<UserWidgetBaseBinding, WidgetHostViewModel>(
    R.layout.fragment_widget,
    WidgetHostViewModel::class,
) {
    @Inject lateinit var hostPageFactory: HostPageWebView.WebViewHostFactory

    @Inject lateinit var widgetsJsInterfaceFactory: JsBridge.JsBridgeFactory

    @Inject lateinit var uriFormatter: UrlBuilder

    @Inject lateinit var logger: BreadcrumbLogger

    private lateinit var hostPage: HostPageWebView

    /**
     * It is set only by the first anonymous emission. It belongs to the fragment instance rather
     * than the view, so recreating the view does not reset it.
     */
    private var pageLoaded = AtomicBoolean(false)
    /**
     * Holds the WebView and the pending file-path callback between a chooser request and its
     * result.
     */
    private val fileCallbackHolder = FileChooserHandler(this)

    private val args by navArgs<WidgetFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        if (isContextAvailable()) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            // Without a usable context the view is never inflated: an error snackbar is shown,
            // this destination is popped and null is returned.
            showErrorSnackbarRes(R.string.contextUnavailableMessage)
            findNavController().ensureDestinationPopped()
            null
        }

    override fun onDestroyView() {
        if (hasBinding) binding.webView.clearWebViewData()
        // Drops the WebView reference so the holder does not keep the destroyed view.
        fileCallbackHolder.webView = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // An unknown widget name is never loaded: a message is shown and the screen is popped.
        if (args.widget in WidgetArguments.getValidArguments()) {
            loadHostPage()
            observeViewModel()
        } else {
            getMainActivity()?.showMessageRes(R.string.invalidWidgetMessage)
            findNavController().popBackStack()
        }
        fileCallbackHolder.webView = binding.webView
    }

    private fun observeViewModel() {
        observeEvent(viewModel.gamesLobbyLiveData) {
            findNavController().popBackStack()
        }
        // Reopens the widget on the existing host page with fresh credentials, so hostPage must
        // already have been assigned by loadPage.
        observeEvent(viewModel.userEventLiveData) {
            logger.logWidget(args.widget)
            hostPage.openWidget(
                widget = WidgetArguments.parse(args.widget),
                playerId = it.playerId,
                sessionToken = it.token,
            )
        }
        // Builds a page URL from the event's key, custom info and player id, and hands it to
        // openUri.
        observeEvent(viewModel.resultLiveData) {
            openUri(
                uri = uriFormatter.buildOpenPageUrl(
                    key = it.key,
                    customInfo = it.customInfo,
                    playerId = it.playerId,
                ),
            )
        }
    }

    private fun loadHostPage() {
        binding.webView.resetView()
        // Widgets from the restricted list are opened without player credentials.
        when (args.widget) {
            in restrictedWidgets -> loadPage()
            else -> {
                // Every non-null emission is handled. Each LoggedUser emission builds a new host
                // page over the same WebView, and credential types other than the two matched are
                // ignored.
                observeNonNull(viewModel.userLiveData) { user ->
                    when (user) {
                        is LoggedUser -> {
                            loadPage(user.playerId, user.token)
                        }
                        is AnonymousUser -> navigateOnFirstLoad()
                        else -> Unit
                    }
                }
            }
        }
    }

    // The first anonymous emission leads to registration, any later one closes this screen.
    private fun navigateOnFirstLoad() = when (pageLoaded.compareAndSet(false, true)) {
        true -> findNavController().navigateSafely(R.id.action_register)
        else -> findNavController().ensureDestinationPopped()
    }

    private fun loadPage(
        id: String? = null,
        token: String? = null,
    ) {
        // hostPage is reassigned on every call, so later events in observeViewModel use the most
        // recently created page.
        hostPage = hostPageFactory.create(
            webView = binding.webView,
            configuration = buildConfig(id),
        ).apply {
            setWebViewListener(this@WidgetFragment.viewModel)
            setNativeInterface(widgetsJsInterfaceFactory.create(this@WidgetFragment.viewModel, false))
            // The WebView's callback is stored before the dialog opens, so the holder can answer
            // it once a file is picked.
            setFileChooserCallback(
                object : FileChooserListener {
                    override fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
                        fileCallbackHolder.filePathCallback = filePathCallback
                        fileCallbackHolder.showChooserDialog()
                    }
                },
            )
            logger.logWidget(args.widget)
            openWidget(
                widget = WidgetArguments.parse(args.widget),
                playerId = id,
                sessionToken = token,
            )
        }
    }

    /**
     * The URLs and background colour come from resources, and only the instant game category is
     * requested. A null player id is sent as an empty playerid query value; the key itself is
     * kept.
     */
    private fun buildConfig(playerId: String?) = HostPageConfiguration(
        baseUrl = getString(R.string.hostPageUrl),
        spinnerUrl = getString(R.string.spinnerUrl),
        backgroundColor = requireContext().getColorString(R.color.hostPageBackground),
        gameVerticalIds = listOf(GameCategory.INSTANT),
        customQueries = mapOf(
            "appid" to "com.example.games",
            "appversion" to "1.1.42.51_WEB",
            "playerid" to (playerId ?: ""),
        ),
    )
}
