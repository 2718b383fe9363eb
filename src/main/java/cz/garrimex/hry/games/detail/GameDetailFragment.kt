package cz.garrimex.hry.games.detail

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.http.SslError
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.ActionDirections
import app.R
import app.breadcrumbs.BreadcrumbLogger
import app.breadcrumbs.GameDetailBreadcrumb
import app.composite.GameSettings
import core.clearWebViewData
import core.ensureDestinationPopped
import core.fromHtmlString
import core.isContextAvailable
import core.navigateSafely
import core.observeEvent
import core.observeNonNull
import core.showErrorSnackbarRes
import cz.garrimex.hry.games.model.enums.GameOrientation
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.GameDetailWebLayoutBinding
import design.R as DesignR
import app.ui.drawer.PlayerSettingsViewModel
import app.hostpage.HostPageConfiguration
import hostpage.HostWebViewHelper
import javax.inject.Inject
import jsinterface.GamesJsInterface
import screenstate.AppError
import app.screenstate.NamedState
import screenstate.getMessage
import mirazo.DefaultMiraZoData
import mirazo.ErrorPageTrackingData
import mirazo.GameDetailTrackingData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import timber.log.Timber
import app.toolbar.ToolbarMenuProvider
import tracking.Tracker
import ui.colorToHex
import ui.hideSystemBars
import ui.mainActivity
import ui.navigateToDestination
import ui.navigateWithOptions
import ui.openUrl
import ui.screenConfig
import ui.setupDefaults
import ui.showSystemBars
import app.utils.UrlBuilder
import gamecategory.GameCategory2
import webview2.SslErrorListener

/**
 * Shows one game inside a web view through a host page and reports the current screen to tracking.
 * The tracking data changes with each content state.
 */
@AndroidEntryPoint
class GameDetailFragment : GameDetailHiltFragment<GameDetailWebLayoutBinding, GameDetailViewModel>(
    contentRes = R.layout.game_detail_web_layout,
    viewModelKClass = GameDetailViewModel::class
), MiraZoListener {

    @Inject
    lateinit var hostPageFactory: HostWebViewHelper.WebViewHostFactory

    @Inject
    lateinit var gamesJsInterfaceFactory: GamesJsInterface.GamesJsInterfaceFactory

    @Inject
    lateinit var uriFormatter: UrlBuilder

    @Inject
    lateinit var logger: BreadcrumbLogger

    private lateinit var hostPage: HostWebViewHelper

    private val navArgs by navArgs<GameDetailFragmentArgs>()

    @Inject
    override lateinit var tracker: Tracker

    /**
     * Placeholder tracking data, used until the first content state replaces it.
     */
    override var currentScreenData: MiraZoData = DefaultMiraZoData(
        screenConfig = screenConfig("unknown", VerticalCode.GAME),
        screenType = ScreenType.GAME_DETAIL
    )

    /**
     * Lazy because requireActivity() throws before the fragment is attached. It is first read in
     * setupTouchListener, after the view exists.
     */
    private val gestureListener by lazy {
        val activity = requireActivity() as AppCompatActivity
        ActionBarFlingListener(activity)
    }

    private val sharedViewModel: PlayerSettingsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so it happens once per fragment instance and not again when only the
        // view is recreated.
        viewModel.initialize(navArgs.gameDetailArg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a usable context, no view is created: the fragment shows an error, pops itself
        // and returns null, so onViewCreated never runs.
        return when {
            isContextAvailable() -> super.onCreateView(inflater, container, savedInstanceState)
            else -> {
                showErrorSnackbarRes(R.string.error_game_not_loaded)
                findNavController().ensureDestinationPopped()
                null
            }
        }
    }

    override fun onDestroyView() {

        // The binding may be absent because onCreateView can return null.
        if (hasBinding()) {
            binding.webView.clearWebViewData()
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the web view while the fragment is out of the foreground. onResume undoes this.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupTouchListener()
        setupMenu()
        binding.webView.setupDefaults()
    }

    /**
     * The action bar and system bars are shown in portrait and hidden in landscape. Any other
     * orientation value leaves them unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateActionBar(newConfig.orientation)
        updateSystemUi(newConfig.orientation)
        viewModel.applyLandscapeFlag(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * A null player id is sent as an empty "playerid" query value.
     */
    private fun createHostConfig(playerId: String?) = HostPageConfiguration(
        baseUrl = getString(R.string.host_page_url),
        customQueries = mapOf("appid" to "com.example.app", "appversion" to "1.1.42.51_WEB", "playerid" to (playerId ?: "")),
        backgroundColor = colorToHex(requireContext(), DesignR.color.host_page_background),
        noInternetImageUrl = getString(R.string.no_internet_image_url),
        errorVerticals = listOf(GameCategory2.INSTANT)
    )

    private fun GameOrientation.toScreenOrientation() = when (this) {
        GameOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        GameOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        GameOrientation.SENSOR -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    /**
     * Lint is suppressed because the listener never consumes events, so the web view still handles
     * clicks itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        val detector = GestureDetector(activity, gestureListener)
        binding.webView.setOnTouchListener { view, event -> handleTouch(detector, view, event) }
    }

    // Feeds touches to the gesture detector without consuming them, so the web view still receives them.
    private fun handleTouch(detector: GestureDetector, view: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return false
    }

    private fun updateSystemUi(newOrientation: Int) {
        when (newOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> activity?.showSystemBars(binding.root)
            Configuration.ORIENTATION_LANDSCAPE -> activity?.hideSystemBars(binding.root)
        }
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.state) {
            loadHostPage(it!!)
        }
        observeEvent(viewModel.closeEvent) {
            findNavController().navigateSafely(R.id.action_close_game)
        }
        observeEvent(viewModel.backEvent) {
            findNavController().navigateToDestination("deposit")
        }
        observeEvent(viewModel.reloadEvent) {
            findNavController().navigateToDestination("transactionshistory")
        }
        observeEvent(viewModel.refreshEvent) {
            findNavController().popBackStack()
        }
        observeEvent(viewModel.depositRequest) {
            // Pops registerFragment and everything above it before showing the dialog. If
            // registerFragment is not on the back stack, nothing is popped.
            val nextDestination = ActionDirections.toRestrictedUserDialog()
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.registerFragment, inclusive = true)
                .build()
            findNavController().navigateWithOptions(nextDestination, navOptions)
        }
        observeEvent(viewModel.gameOpenEvent) {
            loadHostPage(it)
        }
        observeEvent(viewModel.errorEvent) {
            mainActivity()?.showMessageRes(R.string.generic_error_message)
            findNavController().popBackStack()
        }
        observeEvent(viewModel.shareEvent) {
            val url = uriFormatter.buildOpenPageUrl(
                it.key, it.customInfo, it.playerId
            )
            openUrl(url)
        }
        // Each content state replaces the tracking data and reports a screen switch. States that
        // are neither AppError nor NamedState leave tracking unchanged.
        observeNonNull(viewModel.contentState) { gameDetailContent ->
            when (val state = gameDetailContent.state) {
                is AppError -> {
                    currentScreenData = ErrorPageTrackingData(
                        screenConfig = screenConfig(
                            screenName = state.screenName,
                            verticalCode = VerticalCode.GAME
                        ),
                        errorMessage = state.getMessage(requireContext()) ?: ""
                    )
                    trackFragmentSwitch()
                }

                is NamedState -> {
                    currentScreenData = GameDetailTrackingData(
                        screenConfig = screenConfig(
                            screenName = state.screenName,
                            verticalCode = VerticalCode.GAME
                        ),
                        gameMode = gameDetailContent.gameMode,
                        name = state.screenName
                    )
                    trackFragmentSwitch()
                }
            }
        }
    }

    private fun setupMenu() {
        val toolbarMenuProvider = ToolbarMenuProvider(
            fragment = this,
            viewModel = sharedViewModel,
            menuRes = R.menu.menu_game_detail,
            onMenuItemSelected = { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_deposit -> viewModel.trackDepositWidget(currentScreenData)
                }
            }
        )
        // Bound to the view lifecycle and RESUMED, so the menu is shown only while resumed. It is
        // removed with the view, which keeps a recreated view from adding a second copy.
        requireActivity().addMenuProvider(
            toolbarMenuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    private fun loadHostPage(gameSettings: GameSettings) {
        Timber.d("Host page is being loaded! $gameSettings")
        logGameStart(gameSettings)
        // Must run before openGame, because it assigns hostPage. Every load builds a new helper on
        // the same web view.
        setupWebView(gameSettings.playerId)
        hostPage.openGame(
            navArgs.gameDetailArg.gameId, gameSettings.playMode, gameSettings.playerId, gameSettings.token
        )
        mainActivity()?.apply {
            supportActionBar?.title = fromHtmlString(gameSettings.game.name)
            // Changing the requested orientation can trigger onConfigurationChanged, which then
            // updates the bars for the new orientation.
            requestedOrientation = gameSettings.game.orientation.toScreenOrientation()
        }
    }

    private fun updateActionBar(newOrientation: Int) {
        val activity = mainActivity()
        val toolbar = activity?.supportActionBar
        when (newOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> toolbar?.show()
            Configuration.ORIENTATION_LANDSCAPE -> toolbar?.hide()
        }
    }

    private fun logGameStart(gameSettings: GameSettings) {
        logger.logGameDetail(
            breadcrumb = GameDetailBreadcrumb(
                name = gameSettings.game.name,
                configId = navArgs.gameDetailArg.gameId,
                playMode = gameSettings.playMode
            )
        )
    }

    private fun setupWebView(playerId: String?) {
        // Lets this web view accept cookies set by content from domains other than the host page.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        hostPage = hostPageFactory.create(binding.webView, createHostConfig(playerId)).apply {
            setWebViewListener(object : SslErrorListener {
                override fun onLoadCancelled() {
                    viewModel.openGameInfo()
                }

                override fun onSslError(error: SslError) {
                    // SSL failures carry no HTTP status, so they are reported as -1, which keeps
                    // them apart from real status codes.
                    viewModel.showErrorCode(-1)
                }

                override fun onHttpError(errorCode: Int) {
                    viewModel.showErrorCode(errorCode)
                }
            })

            // JavaScript calls from the page are delivered to the view model as the games
            // callback.
            setNativeInterface(
                gamesJsInterfaceFactory.create(
                    gamesCallback = viewModel,
                    isDebug = false
                )
            )
        }
    }
}
