/*
 * Hosts a web widget screen in which the view model's state flow drives handleState, which loads
 * the page into a WebView through WebController or leaves the screen. onCreateView bails out when
 * no WebView can be used, and onViewCreated wires up insets, the file chooser, the retry button
 * and the state and navigation collectors. Page events and load errors from the WebView are sent
 * back to the view model, whose navigation actions are then handled here. The bridge field holds
 * the last WebController built, and loadStarted lets the redirection screen open at most once per
 * fragment instance.
 */
package cz.garrimex.envelope.user.ui.widget

import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseSecureFragment
import cz.garrimex.envelope.user.ui.registration.PlayerSession
import databinding.FragmentWidgetBinding
import environment.Environment
import errors.ErrorMessage
import errors.errorIconRes
import errors.errorMessageRes
import errors.errorTitleRes
import errors.fromWebError
import extensions.isWebViewAvailable
import extensions.navigateTo
import extensions.navigateUp
import extensions.observe
import extensions.openUrl
import extensions.pauseWebView
import extensions.resumeWebView
import extensions.showMessage
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import resources.R
import tracking.WidgetPresenter
import utils.buildUserAgent
import utils.mainActivity
import utils.openDeeplink
import weblisteners.WebErrorListener
import weblisteners.WebEventListener
import webmodes.Mode
import webview.BridgeConfig
import webview.WebConfig
import webview.WebController
import widgets.ExitTarget
import widgets.FileChooser
import widgets.RedirectTarget
import widgets.WidgetArgs
import widgets.WidgetKind
import widgets.internalWidgetTypes
import widgets.resolveWidgetType
import widgets.widgetPath

class WidgetFragment : BaseSecureFragment<FragmentWidgetBinding, WidgetViewModel>(
    layoutId = R.layout.fragment_widget,
    viewModelClass = WidgetViewModel::class,
) {

    private val args: WidgetArgs by navArgs()
    private var bridge: WebController? = null
    /**
     * Flipped to true by the first startOrExit call and never reset here, so only that first call
     * navigates to the redirection screen.
     */
    private var loadStarted = AtomicBoolean(false)
    private val fileChooser = FileChooser(this)
    private val binding get() = requireBinding() as FragmentWidgetBinding

    private val presenter: WidgetPresenter by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With no usable WebView a message is shown and the screen is popped; returning null means
        // no view exists, so onViewCreated does not run for this instance.
        if (!isWebViewAvailable()) {
            showMessage(R.string.widget_unavailable)
            navigateUp(findNavController())
            return null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The view model receives the resolved widget type and the player session from the navigation
     * arguments, in the order set by buildParameters.
     */
    override val viewModel: WidgetViewModel by viewModel { buildParameters() }

    override fun onDestroyView() {
        // Pausing is guarded by isSecureReady, the same check handleState makes before it touches
        // the binding, and the file chooser is detached before the base class tears the view down.
        if (isSecureReady) { pauseWebView(binding.webView) }
        fileChooser.attach(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> applyInsets(insets, view) }

        resumeWebView(binding.webView)

        fileChooser.attach(binding.webView)
        binding.states.retryButton.setOnClickListener { viewModel.retry() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it stops with the view; each emitted
            // state passes through StateHandler to handleState.
            viewModel.state.collect(StateHandler(this@WidgetFragment))
        }
        observe(viewModel.navigation) { handleNavigation(it) }
    }

    private fun handleState(state: WidgetState) {
        // States that arrive before isSecureReady holds are dropped entirely, including the
        // overlay visibility updates below.
        if (!isSecureReady) return
        when (state) {
            is WidgetState.Ready -> {
                // For example, a Ready state whose widgetType is not in WidgetKind.entries shows a
                // snackbar and pops the back stack instead of loading anything.
                if (WidgetKind.entries.contains(state.widgetType)) {
                    handleRequest(state)
                } else {
                    // Unsupported widget type: tell the user and leave the screen
                    mainActivity(this)?.showSnackbar(R.string.widget_unsupported)
                    findNavController().popBackStack()
                }
            }
            is WidgetState.Error -> showError(state)
            WidgetState.Loading -> Unit
        }
        // Set after the branch, so Ready hides both overlays, Loading shows only the loading
        // layout and Error shows only the error layout.
        binding.states.layoutLoading.isVisible = state is WidgetState.Loading
        binding.states.layoutError.isVisible = state is WidgetState.Error
    }

    // The first exit opens the redirection screen, any later one just goes back
    private fun startOrExit() {
        if (loadStarted.compareAndSet(false, true)) {
            navigateTo(findNavController(), R.id.widgetRedirectionFragment)
        } else {
            navigateUp(findNavController())
        }
    }

    private fun showError(state: WidgetState.Error) {
        // Icon, title and message all come from the same error value through the errors mappings.
        binding.states.errorIcon.setImageResource(errorIconRes(state.error))
        binding.states.errorTitle.text = requireContext().getString(errorTitleRes(state.error))
        binding.states.errorMessage.text = requireContext().getString(errorMessageRes(state.error))
    }

    /**
     * playerId and sessionToken stay null for internal widget types and come from a RedirectTarget
     * otherwise; playerId also fills the playerid header.
     */
    private fun loadWebPage(state: WidgetState.Ready, playerId: String? = null, sessionToken: String? = null) {
        val webView = binding.webView
        val config = buildSessionParams(state, playerId)

        // Page-loaded and JavaScript events go to the view model, and the bridge's debug logging
        // follows state.isTrusted.
        val bridgeConfig = BridgeConfig(
            listener = object : WebEventListener {
                override fun onPageLoaded() = viewModel.onPageLoaded()
                override fun onJsEvent(eventName: String, payload: String) {
                    viewModel.onEvent(eventName = eventName, payload = payload)
                }
            },
            debugLoggingEnabled = state.isTrusted,
        )

        val management = WebController(
            webView = webView,
            config = config,
        ).apply {
            // An SSL error is always reported as ErrorMessage.UNKNOWN, while an HTTP error code is
            // mapped through fromWebError; both reach the view model as reported errors.
            setErrorListener(object : WebErrorListener {
                override fun onLoadFinished() = Unit
                override fun onSslError(error: SslError) {
                    viewModel.reportError(ErrorMessage.UNKNOWN)
                }
                override fun onHttpError(errorCode: Int) {
                    viewModel.reportError(fromWebError(errorCode))
                }
            })
            setBridgeConfig(bridgeConfig)
            setFileChooser { callback -> openFileChooser(callback) }
        }

        presenter.trackWidget(state.widgetType)

        // The page is loaded and the controller started before it is stored in bridge, replacing
        // any earlier controller.
        management.loadPage(widgetPath(state.widgetType), playerId, sessionToken)
        management.start()
        bridge = management
    }

    /**
     * Parameter order matters for injection: the widget type comes first, then the session.
     */
    private fun buildParameters(): ParametersHolder =
        parametersOf(
            resolveWidgetType(args.widgetType),
            PlayerSession(playerId = args.playerId, sessionToken = args.sessionToken),
        )

    /**
     * A missing playerId is sent as an empty playerid header rather than leaving the header out,
     * and the mode list holds only Mode.INSTANT.
     */
    private fun buildSessionParams(state: WidgetState.Ready, playerId: String? = null): WebConfig =
        WebConfig(
            url = state.url,
            headers = mapOf("appid" to state.appId, "appversion" to state.appVersion, "playerid" to (playerId ?: "")),
            userAgent = buildUserAgent(requireContext(), Environment.DEFAULT),
            title = getString(R.string.widget_title),
            modes = listOf(Mode.INSTANT),
        )

    private fun applyInsets(insets: WindowInsetsCompat, root: View): WindowInsetsCompat {
        val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Only the bottom padding changes, set to the navigation bar height; the other sides keep
        // their current padding, and the insets are passed on unchanged.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, navBars.bottom)
        return insets
    }

    private fun openFileChooser(filePathCallback: ValueCallback<Array<Uri>>) {
        // The callback is stored before open so the chosen files can be handed back to the
        // WebView's pending file request.
        fileChooser.setCallback(filePathCallback)
        fileChooser.open()
    }

    private fun handleRequest(state: WidgetState.Ready) {
        // Internal widget types load without player data; for other types a RedirectTarget loads
        // with its player credentials and an ExitTarget leaves through startOrExit.
        if (state.widgetType in internalWidgetTypes()) {
            loadWebPage(state)
        } else {
            when (val target = state.target) {
                is RedirectTarget -> loadWebPage(state, target.playerId, target.sessionToken)
                is ExitTarget -> startOrExit()
            }
        }
    }

    private fun handleNavigation(action: WidgetNavigation) {
        when (action) {
            WidgetNavigation.Close -> navigateUp(findNavController())
            is WidgetNavigation.OpenDeeplink -> openDeeplink(findNavController(), action.link)
            is WidgetNavigation.OpenUrl -> openUrl(action.url)
        }
    }

    private class StateHandler(private val fragment: WidgetFragment) : FlowCollector<WidgetState> {
        /**
         * Adapts the fragment to a FlowCollector, so each state is handled directly on the
         * collecting coroutine.
         */
        override suspend fun emit(value: WidgetState) = fragment.handleState(value)
    }
}
