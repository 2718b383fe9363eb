/*
 * Hosts a game in a web view. onCreate hands the navigation argument to the view model, and each
 * GameSettings it emits through state or gameOpenEvent builds a new host page on the binding's web
 * view and opens the game there. View model events drive navigation, sharing and error handling,
 * while content states replace currentScreenData and report a screen switch for tracking.
 * Orientation changes show or hide the action bar and system bars and send a landscape flag back
 * to the view model. Touches on the web view also feed a fling detector for the action bar.
 */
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
import cz.garrimex.hry.R
import app.breadcrumbs.BreadcrumbLogger
import app.breadcrumbs.GameDetailBreadcrumb
import app.composite.GameSettings
import app.navigation.DrawerNavigation
import common.getColorString
import core.extensions.clearWebViewData
import core.extensions.configureWebSettings
import core.extensions.ensureDestinationPopped
import core.extensions.fromHtmlString
import core.extensions.isContextAvailable
import core.extensions.navigateSafely
import core.extensions.observeEvent
import core.extensions.observeNonNull
import core.extensions.showErrorSnackbarRes
import cz.garrimex.hry.games.model.enums.GameOrientation
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.GameDetailWebLayoutBinding
import app.ui.drawer.PlayerSettingsViewModel
import app.hostpage.HostPageConfiguration
import app.hostpage.HostPageWebView
import javax.inject.Inject
import jsinterface.GamesJsInterface
import app.screenstate.DialogErrorState
import app.screenstate.NamedState
import app.screenstate.getMessage
import mirazo.DefaultMiraZoData
import mirazo.ErrorPageTrackingData
import mirazo.GameDetailTrackingData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import timber.log.Timber
import app.toolbar.ToolbarMenuProvider
import tracking.Tracker
import extensions.createScreenEvent
import extensions.getMainActivity
import extensions.navigateToWidget
import extensions.openUri
import app.utils.UrlBuilder
import gamecategory.GameCategory2
import webview2.SslErrorListener

@AndroidEntryPoint
class GameDetailFragment : GameDetailHiltFragment<GameDetailWebLayoutBinding, GameDetailViewModel>(
    R.layout.fragment_game_detail,
    GameDetailViewModel::class
), MiraZoListener {

    @Inject
    lateinit var hostPageFactory: HostPageWebView.WebViewHostFactory

    @Inject
    lateinit var gamesJsInterfaceFactory: GamesJsInterface.GamesJsInterfaceFactory

    @Inject
    lateinit var uriFormatter: UrlBuilder

    @Inject
    lateinit var logger: BreadcrumbLogger

    /**
     * Assigned only in setupWebView, which loadHostPage calls before openGame; each loaded
     * GameSettings replaces it with a new wrapper around the same web view.
     */
    private lateinit var hostPage: HostPageWebView

    private val navArgs by navArgs<GameDetailFragmentArgs>()

    @Inject
    override lateinit var tracker: Tracker

    /**
     * Starts with the screen name unknown until the first DialogErrorState or NamedState replaces
     * it; the deposit menu item sends whatever value is current when clicked.
     */
    override var currentScreenData: MiraZoData = DefaultMiraZoData(
        config = createScreenEvent("unknown", VerticalCode.GAME),
        screenType = ScreenType.GAME_DETAIL
    )

    /**
     * Lazy, so requireActivity runs only when setupTouchListener first reads it from
     * onViewCreated, while the fragment is attached.
     */
    private val gestureListener by lazy {
        val activity = requireActivity() as AppCompatActivity
        ActionBarFlingListener(activity)
    }

    private val sharedViewModel: PlayerSettingsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, before the view and its observers exist.
        viewModel.initialize(navArgs.gameDetailArg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When no context is available, no view is inflated: an error snackbar is shown, this
        // destination is popped and null is returned, so onViewCreated never runs and no binding
        // exists.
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

        // hasBinding guards each web view call here and in onPause and onResume, since the binding
        // may be absent, as when onCreateView returned null.
        if (hasBinding) {
            binding.webView.clearWebViewData()
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (hasBinding) {
            binding.webView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasBinding) {
            binding.webView.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupTouchListener()
        setupMenu()
        binding.webView.settings.configureWebSettings()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only portrait and landscape change the bars; any other orientation value leaves them as
        // they are, while the view model still receives false.
        updateActionBar(newConfig.orientation)
        updateSystemUi(newConfig.orientation)
        viewModel.applyLandscapeFlag(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Built anew for each load; a null playerId is sent as an empty playerid query.
     */
    private fun createHostConfig(playerId: String?) = HostPageConfiguration(
        baseUrl = getString(R.string.host_page_url),
        customQueries = mapOf("appid" to "com.example.app", "appversion" to "1.1.42.51_WEB", "playerid" to (playerId ?: "")),
        backgroundColor = requireContext().getColorString(R.color.host_page_background),
        spinnerUrl = getString(R.string.no_internet_image_url),
        gameVerticalIds = listOf(GameCategory2.INSTANT)
    )

    /**
     * Maps the game's orientation to an activity request; for example, GameOrientation.SENSOR
     * becomes SCREEN_ORIENTATION_SENSOR, so the device's sensor decides the rotation.
     */
    private fun GameOrientation.toScreenOrientation() = when (this) {
        GameOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        GameOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        GameOrientation.SENSOR -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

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
            // activity is nullable here, so the bars are left unchanged when the fragment is
            // detached.
            Configuration.ORIENTATION_PORTRAIT -> activity?.let { DrawerNavigation.showSystemBars(it, binding.root) }
            Configuration.ORIENTATION_LANDSCAPE -> activity?.let { DrawerNavigation.hideSystemBars(it, binding.root) }
        }
    }

    private fun observeViewModel() {
        // Both this observer and gameOpenEvent call loadHostPage, so each emission rebuilds the
        // host page and reopens the game.
        observeNonNull(viewModel.state) {
            loadHostPage(it!!)
        }
        observeEvent(viewModel.closeEvent) {
            findNavController().navigateSafely(R.id.action_close_game)
        }
        observeEvent(viewModel.backEvent) {
            findNavController().navigateToWidget("deposit")
        }
        observeEvent(viewModel.reloadEvent) {
            findNavController().navigateToWidget("transactionshistory")
        }
        observeEvent(viewModel.refreshEvent) {
            findNavController().popBackStack()
        }
        observeEvent(viewModel.depositRequest) {
            // Opens the restricted user dialog and pops the back stack up to and including
            // registerFragment when that destination is on it.
            val nextDestination = ActionDirections.toRestrictedUserDialog()
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.registerFragment, inclusive = true)
                .build()
            findNavController().navigate(nextDestination, navOptions)
        }
        observeEvent(viewModel.gameOpenEvent) {
            loadHostPage(it)
        }
        observeEvent(viewModel.errorEvent) {
            // Shows a generic message rather than anything carried by the event, then leaves this
            // screen.
            getMainActivity()?.showMessageRes(R.string.generic_error_message)
            findNavController().popBackStack()
        }
        observeEvent(viewModel.shareEvent) {
            // Builds the page URL from the event's key, customInfo and playerId, then hands it to
            // openUri.
            val url = uriFormatter.buildOpenPageUrl(
                it.key, it.customInfo, it.playerId
            )
            openUri(url)
        }
        // Each content state replaces the tracking data and reports a screen switch. States that
        // are neither DialogErrorState nor NamedState leave tracking unchanged.
        observeNonNull(viewModel.contentState) { gameDetailContent ->
            when (val state = gameDetailContent.state) {
                is DialogErrorState -> {
                    // A null error message becomes an empty string, so the tracking data always
                    // holds a string.
                    currentScreenData = ErrorPageTrackingData(
                        config = createScreenEvent(state.screenName, VerticalCode.GAME),
                        errorMessage = state.getMessage(requireContext()) ?: ""
                    )
                    trackFragmentSwitch()
                }

                is NamedState -> {
                    // The state's screenName serves both as the screen name and as the game code.
                    currentScreenData = GameDetailTrackingData(
                        config = createScreenEvent(state.screenName, VerticalCode.GAME),
                        gameMode = gameDetailContent.gameMode,
                        gameCode = state.screenName
                    )
                    trackFragmentSwitch()
                }

                else -> {}
            }
        }
    }

    private fun setupMenu() {
        val toolbarMenuProvider = ToolbarMenuProvider(
            fragment = this,
            toolbarViewModel = sharedViewModel,
            menuRes = R.menu.menu_game_detail,
            onMenuItemClicked = { menuItem ->
                when (menuItem.itemId) {
                    // Only the deposit item is handled; any other item id does nothing in this
                    // lambda.
                    R.id.action_deposit -> viewModel.trackDepositWidget(currentScreenData)
                }
            }
        )
        // Bound to viewLifecycleOwner with RESUMED, so the menu shows only while the view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            toolbarMenuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Logs a breadcrumb, builds a new host page for the player, then opens the game. The game id
     * comes from the navigation argument, not from gameSettings.
     */
    private fun loadHostPage(gameSettings: GameSettings) {
        Timber.d("Host page is being loaded! $gameSettings")
        logGameStart(gameSettings)
        setupWebView(gameSettings.playerId)
        hostPage.openGame(
            navArgs.gameDetailArg.gameId, gameSettings.playMode, gameSettings.playerId, gameSettings.token
        )
        // Skipped when getMainActivity returns null. Otherwise it sets the title from the
        // HTML-decoded game name and requests the game's orientation, which may rotate the screen.
        getMainActivity()?.apply {
            supportActionBar?.title = gameSettings.game.name.fromHtmlString()
            requestedOrientation = gameSettings.game.orientation.toScreenOrientation()
        }
    }

    private fun updateActionBar(newOrientation: Int) {
        val activity = getMainActivity()
        val toolbar = activity?.supportActionBar
        when (newOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> toolbar?.show()
            Configuration.ORIENTATION_LANDSCAPE -> toolbar?.hide()
        }
    }

    private fun logGameStart(gameSettings: GameSettings) {
        logger.logGameDetail(
            breadcrumbData = GameDetailBreadcrumb(
                gameName = gameSettings.game.name,
                gameId = navArgs.gameDetailArg.gameId,
                playMode = gameSettings.playMode
            )
        )
    }

    private fun setupWebView(playerId: String?) {
        // Third-party cookies are enabled on this web view before the host page is created and the
        // game loads.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        hostPage = hostPageFactory.create(binding.webView, createHostConfig(playerId)).apply {
            // Load failures feed the view model: a cancelled load opens the game info, an SSL
            // error reports code -1, and an HTTP error passes its status code through.
            setWebViewListener(object : SslErrorListener {
                override fun onLoadCancelled() {
                    viewModel.openGameInfo()
                }

                override fun onSslError(error: SslError) {
                    viewModel.showErrorCode(-1)
                }

                override fun onHttpError(errorCode: Int) {
                    viewModel.showErrorCode(errorCode)
                }
            })

            // The JavaScript interface calls back into the view model as gamesCallback, with debug
            // turned off.
            setNativeInterface(
                gamesJsInterfaceFactory.create(
                    gamesCallback = viewModel,
                    isDebug = false
                )
            )
        }
    }
}
