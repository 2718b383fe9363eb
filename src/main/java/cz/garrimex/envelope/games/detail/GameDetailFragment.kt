/*
 * Shows a game inside a WebView. Creating the screen stops early with a message and back
 * navigation when there is no session. Otherwise the fragment connects touch flings, a file picker
 * and the WebView to GameDetailViewModel. Host pages come either from the view model's
 * hostPageFlow or from a HostPage event. For each one the fragment tracks the load, builds a new
 * WebController with an error listener, file chooser and GameBridge, sets the toolbar title and
 * requested orientation, and then loads the URL. ViewState drives the loading and error panels and
 * is reported back to the view model, ViewEvent drives navigation, and orientation changes toggle
 * the action bar and system bars.
 */
package cz.garrimex.envelope.games.detail

import android.content.res.Configuration
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.MainGraphDirections
import app.R
import base.BaseSecureFragment
import bridge.GameBridge
import bridge.GameCallback
import channels.ChannelType
import config.ResourceSet
import cz.garrimex.hostpage.games.PlayMode
import databinding.GameDetailBinding
import errors.ErrorMapper
import errors.ErrorMessage
import extensions.FragmentExtensions
import extensions.NavigationActions
import extensions.SystemBars
import extensions.ToolbarTitles
import extensions.WebViewHelper
import features.FilePicker
import features.Section
import games.FlingSwitcher
import games.GameArgs
import hostpages.HostPage
import kotlinx.coroutines.launch
import logging.Logger
import modes.GameMode
import observers.ViewModelObservers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import orientation.ScreenOrientation
import tracking.GameTracker
import tracking.TrackEvent
import utils.ContextHelper
import utils.FragmentHelper
import utils.NavigationHelper
import webcontainer.WebConfig
import webcontainer.WebController
import weberrors.WebErrorListener

class GameDetailFragment :
    BaseSecureFragment<GameDetailBinding, GameDetailViewModel>(R.layout.fragment_game_detail, GameDetailViewModel::class) {

    /**
     * Reads the navigation arguments from the fragment's arguments Bundle and throws
     * IllegalStateException when there is none. The first read happens when the view model is
     * built, because it is created with args.game.
     */
    private val args by NavArgsLazy(GameArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val tracker: GameTracker by inject()
    private val filePicker = FilePicker(this)
    /**
     * Replaced with a new instance on every host page load and set to null when the view is
     * destroyed.
     */
    private var webController: WebController? = null
    /**
     * Assigned in setupFlingSwitcher during onViewCreated. Reading it before that throws.
     */
    private lateinit var toolbarFlingSwitcher: FlingSwitcher

    override val viewModel: GameDetailViewModel by viewModel(parameters = {
        parametersOf(args.game)
    })

    /**
     * Orientations other than landscape and portrait leave the action bar and system bars as they
     * are, but setLandscape still receives false for them.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateActionBarVisibility(newConfig.orientation)
        updateSystemBars(newConfig.orientation)
        viewModel.setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Returning null means no view and no binding is created, so onViewCreated does not run. This
     * is why the lifecycle methods below check hasBinding before touching the WebView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!FragmentExtensions.hasSession(this)) {
            FragmentExtensions.showMessageRes(this, R.string.game_login_required)
            NavigationActions.navigateBack(findNavController())
            return null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The WebView is released before super so the binding can still be read. The hasBinding check
     * covers the no-session path, where no view was ever created.
     */
    override fun onDestroyView() {
        if (hasBinding()) {
            WebViewHelper.release(binding.webView)
            webController = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the WebView's pause and resume in step with the fragment.
        if (hasBinding()) binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (hasBinding()) binding.webView.onResume()
    }

    /**
     * Runs on every start, so the view model refreshes again each time the user comes back to this
     * screen.
     */
    override fun onStart() {
        super.onStart()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.stateLayout.retryButton.setOnClickListener { viewModel.retry() }
        // Order matters: the touch listener and file picker are attached and the WebView is set up
        // before observation starts, so any host page that arrives finds the WebView ready.
        setupFlingSwitcher()
        filePicker.attachTo(binding.webView)
        val webView = binding.webView
        WebViewHelper.setup(webView)
        WebViewHelper.attachViewModel(webView, viewModel)
        observeViewModel()
    }

    private fun observeViewModel() {
        ViewModelObservers.observeBase(this, viewModel)

        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hostPageFlow().collect { hostPage ->
                // Only load while the view binding is still available
                if (hostPage != null && hasBinding()) {
                    // Does the same two steps as a ViewEvent.HostPage event.
                    onHostPageLoading(hostPage)
                    loadGameUrl(hostPage)
                }
            }
        }

        FragmentExtensions.observe(this, viewModel.getState(), ::renderState)
        FragmentExtensions.observe(this, viewModel.getEvent(), ::handleEvent)
    }

    private fun setupFlingSwitcher() {
        toolbarFlingSwitcher = FlingSwitcher(requireActivity() as AppCompatActivity, binding.root)
        val gestureDetector = GestureDetector(activity, toolbarFlingSwitcher)
        // Returning false means the gesture detector only watches touches, and the WebView still
        // handles every touch itself.
        binding.webView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
    }

    private fun renderState(state: ViewState) {
        // The state is reported before the layout changes. Error also fills in the error panel's
        // content.
        reportState(state)

        when (state) {
            is ViewState.Error -> showError(state)
            is ViewState.Ready, ViewState.Loading -> Unit
        }
        updateStateLayout(state)
    }

    private fun updateStateLayout(state: ViewState) {
        binding.stateLayout.run {
            // Ready hides both the loading and the error panels, which leaves the WebView in view.
            layoutLoading.visibility = if (state is ViewState.Loading) View.VISIBLE else View.GONE
            layoutError.visibility = if (state is ViewState.Error) View.VISIBLE else View.GONE
        }
    }

    /**
     * An error sends both the raw message and the localized text for its code. Ready sends the
     * host page's game id and mode. Loading sends nothing.
     */
    private fun reportState(state: ViewState) {
        when (state) {
            is ViewState.Error -> viewModel.reportError(
                state.message(),
                getString(ErrorMapper.messageRes(state.code()))
            )

            is ViewState.Ready -> viewModel.reportReady(
                state.hostPage().info().id(),
                state.hostPage().mode()
            )

            else -> Unit
        }
    }

    /**
     * Each event maps to exactly one action. Exit shows its message only when a host activity is
     * found, but always navigates back.
     */
    private fun handleEvent(event: ViewEvent) =
        when (event) {
            is ViewEvent.Back -> navigateBack()
            is ViewEvent.Login -> navigateToLogin()
            is ViewEvent.Payments -> navigateToPayments()
            is ViewEvent.Bonus -> navigateToBonus()
            is ViewEvent.Transactions -> navigateToTransactions()
            is ViewEvent.Deposit -> navigateToDeposit()
            is ViewEvent.ShowToast -> FragmentExtensions.showToast(this, event.message())
            is ViewEvent.HostPage -> {
                val hostPage = event.hostPage()
                onHostPageLoading(hostPage)
                loadGameUrl(hostPage)
            }

            is ViewEvent.Exit -> {
                FragmentHelper.hostActivity(this)?.showMessageRes(R.string.game_exit_message)
                navigateBack()
            }

        }

    /**
     * Order: track the load, build a new controller, configure it with the argument game id, mode
     * and page size, then set up the toolbar. The URL itself is loaded separately by loadGameUrl.
     */
    private fun onHostPageLoading(hostPage: HostPage) {
        Logger.debug("Host page is being loaded! $hostPage")
        trackLoad(hostPage)
        configureWebView(hostPage)
        webController?.configure(
            args.game.id,
            hostPage.mode().toPlayMode(),
            hostPage.width(),
            hostPage.height()
        )
        configureToolbar(hostPage)
    }

    private fun loadGameUrl(hostPage: HostPage) {
        // The host page's headers are sent with the initial request.
        binding.webView.loadUrl(hostPage.url().url(), hostPage.url().headers())
    }

    private fun configureWebView(hostPage: HostPage) {
        // Allows third-party cookies for this WebView.
        CookieManager.getInstance().apply {
            setAcceptThirdPartyCookies(binding.webView, true)
        }

        // A new controller and a new config are built for each host page, replacing the previous
        // reference.
        webController = WebController(binding.webView, createWebConfig()).apply {

            setErrorListener(object : WebErrorListener {
                override fun onPageFinished() {}

                // HTTP status codes go through ErrorMapper. Every SSL error is shown as UNKNOWN.
                override fun onHttpError(statusCode: Int) {
                    viewModel.showError(ErrorMapper.fromCode(statusCode))
                }

                override fun onSslError(error: SslError) {
                    viewModel.showError(ErrorMessage.UNKNOWN)
                }

            })

            setFileChooser(::handleFileChooser)

            // The host page's isAllowed result is handed to the bridge as its navigation flag.
            val canNavigate = hostPage.isAllowed()
            // Each bridge callback forwards to the view model method of the same name. onEvent
            // passes its type and amount through as they are.
            setBridge(GameBridge(object : GameCallback {
                override fun onStarted() = viewModel.onStarted()
                override fun onClosed() = viewModel.onClosed()
                override fun onResumed() = viewModel.onResumed()
                override fun onPaused() = viewModel.onPaused()
                override fun onEvent(type: String, amount: String) = viewModel.onEvent(type, amount)
                override fun onHomeClicked() = viewModel.onHomeClicked()
                override fun onHelpClicked() = viewModel.onHelpClicked()
            }, canNavigate))
        }
    }

    private fun handleFileChooser(callback: ValueCallback<Array<Uri>?>) {
        // The callback is stored before the picker opens, so the picker has a callback in place to
        // return its result to.
        filePicker.setCallback(callback)
        filePicker.open()
    }

    private fun configureToolbar(hostPage: HostPage) {
        FragmentHelper.hostActivity(this)?.apply {
            supportActionBar?.title = ToolbarTitles.format(hostPage.info().title())
            // The game's orientation is applied through toActivityOrientation, for example SENSOR
            // becomes SCREEN_ORIENTATION_SENSOR.
            requestedOrientation = hostPage.info().orientation().toActivityOrientation()
        }
    }

    private fun trackLoad(hostPage: HostPage) {
        // Uses the argument game id, not the id from the host page info.
        tracker.track(
            TrackEvent(
                title = hostPage.info().title(),
                rawId = args.game.id,
                mode = hostPage.mode().toPlayMode()
            )
        )
    }

    private fun showError(state: ViewState.Error) =
        binding.stateLayout.run {
            // The icon, title and message are all looked up from the same error code.
            icon.setImageResource(ErrorMapper.iconRes(state.code()))
            title.setText(requireContext().getString(ErrorMapper.titleRes(state.code())))
            message.setText(requireContext().getString(ErrorMapper.messageRes(state.code())))
        }

    private fun navigateBack() {
        NavigationActions.navigateBack(findNavController())
    }

    private fun navigateToLogin() {
        // Pops up to and including gameDetailFragment, so going back from login does not return to
        // this game.
        NavigationActions.navigateWithOptions(
            findNavController(),
            MainGraphDirections.toLogin(),
            NavOptions.Builder().setPopUpTo(R.id.gameDetailFragment, true)
                .build()
        )
    }

    private fun navigateToPayments() {
        // Passes null to toPayments.
        NavigationActions.navigateTo(
            findNavController(),
            GameDetailNavigation.toPayments(null)
        )
    }

    private fun navigateToBonus() {
        NavigationActions.navigateTo(
            findNavController(),
            GameDetailNavigation.toBonus()
        )
    }

    private fun navigateToTransactions() {
        NavigationHelper.openSection(findNavController(), Section.TRANSACTIONS)
    }

    private fun navigateToDeposit() {
        NavigationHelper.openSection(findNavController(), Section.DEPOSIT)
    }


    /**
     * Returns the action bar, if there is one. Landscape hides it and portrait shows it.
     */
    private fun updateActionBarVisibility(orientation: Int) =
        FragmentHelper.hostActivity(this)?.supportActionBar.also {
            when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> it?.hide()
                Configuration.ORIENTATION_PORTRAIT -> it?.show()
            }
        }

    /**
     * Built for each WebController. Only the INSTANT channel is enabled, and unified user agent
     * forcing is off.
     */
    private fun createWebConfig(): WebConfig =
        WebConfig(
            appId = "",
            userAgent = ContextHelper.userAgent(requireContext(), ResourceSet.DEFAULT),
            baseUrl = getString(R.string.game_base_url),
            channels = listOf(ChannelType.INSTANT),
            forceUnifiedUa = false,
        )

    private fun updateSystemBars(orientation: Int) {
        // Skipped when the fragment has no activity. Landscape hides the system bars and portrait
        // shows them.
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> activity?.let {
                SystemBars.hide(it, binding.root)
            }

            Configuration.ORIENTATION_PORTRAIT -> activity?.let {
                SystemBars.show(it, binding.root)
            }
        }
    }

}

// Maps the game's orientation to the ActivityInfo screen orientation constants
private fun ScreenOrientation.toActivityOrientation(): Int = when (this) {
    ScreenOrientation.PORTRAIT -> android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    ScreenOrientation.LANDSCAPE -> android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    ScreenOrientation.SENSOR -> android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
}

/**
 * Maps GameMode to PlayMode one to one. Because the when is exhaustive, any new GameMode constant
 * must be added here before the code compiles.
 */
private fun GameMode.toPlayMode(): cz.garrimex.hostpage.games.PlayMode = when (this) {
    GameMode.DEMO -> cz.garrimex.hostpage.games.PlayMode.DEMO
    GameMode.MONEY -> cz.garrimex.hostpage.games.PlayMode.MONEY
}
