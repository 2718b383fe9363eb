/*
 * Hosts the navigation graph and connects it to the toolbar, drawer, bottom navigation and a
 * Compose overlay that shows banners. onCreate registers destination listeners, drawer handlers
 * and observers of the view model's uiState, events and menuConfig, then sets up the bottom
 * navigation and processes the launching intent. The view model drives the screen: renderUiState
 * draws each state, and handleEvent turns one-shot events into navigation, dialogs or snackbars.
 * User actions go back to the view model as calls. Two fields are shared across callbacks:
 * bottomInset, written by the insets listener and read on every layout pass, and lastMenuConfig,
 * stored by its observer and applied whenever the options menu is rebuilt.
 */
package cz.garrimex.envelope.main

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.NavigationUiSaveStateControl
import androidx.navigation.ui.onNavDestinationSelected
import app.NavDestinations
import app.R
import base.BaseActivity
import biometry.BiometryType
import chat.bindChatState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import consent.ConsentBanner
import cz.garrimex.envelope.games.list.GamesList
import cz.garrimex.exponeapush.DorsalinPayload
import databinding.ActivityMainBinding
import destination.BottomNavConfig
import destination.BottomNavMapper
import destination.ConsentTracker
import extensions.applyStyle
import extensions.isAnyDrawerOpen
import extensions.maybePop
import extensions.navigateTo
import extensions.observe
import extensions.openUrl
import extensions.parseHtml
import extensions.safeNavigate
import extensions.toBaseUriString
import flow.FlowNavigation
import limits.RgLimitsState
import mainscreen.DrawerOpenListener
import mainscreen.MainUiState
import mainscreen.MainView
import mainscreen.ViewModelObserver
import mainscreen.flowDestinationIds
import mainscreen.setShown
import menuconfig.MenuConfig
import menuconfig.MenuItemConfig
import navlisteners.ActionBarDestinationListener
import navlisteners.ActivityDestinationListener
import navlisteners.BottomWarningDestinationListener
import navlisteners.DestinationChangeListener
import navlisteners.DrawerLockListener
import navlisteners.DrawerMenuSelectionListener
import navlisteners.LayoutRootDestinationListener
import navlisteners.RootViewDestinationListener
import navlisteners.ToolbarDestinationListener
import navlisteners.WindowDestinationListener
import notification.NotificationBanner
import org.koin.android.ext.android.inject
import permissions.PermissionHelper
import permissions.PermissionSettings
import permissions.PermissionStatus
import push.PushListener
import push.PushManager
import push.PushRequest
import requests.ConsentRequests
import settings.SettingsSection
import theme.AppTheme
import uiutils.MessageFormatter
import uiutils.ViewMenus
import uiutils.attach
import uiutils.deeplink
import uiutils.openSettings

/**
 * Implements MainView so that listeners given this activity can reach the toolbar, drawer, bottom
 * navigation and top-level ids. It implements PushListener for push actions and
 * ComponentCallbacks2 for memory trimming.
 */
internal class MainActivity :
    BaseActivity<ActivityMainBinding, MainViewModel>(R.layout.activity_main, MainViewModel::class),
    ComponentCallbacks2,
    MainView,
    PushListener {

    companion object Launcher {

        /**
         * createIntent writes the payload under this key and extractPayload reads it back, so both
         * must use the same key.
         */
        private const val ARG_DORSALIN_PAYLOAD = "ARG_DORSALIN_PAYLOAD"

        /**
         * A null payload is stored as a null extra, so extractPayload returns null and
         * handleIntent falls back to the intent's data URI.
         */
        fun createIntent(context: Context, payload: DorsalinPayload?): Intent =
            Intent(context, MainActivity::class.java).apply {
                putExtra(ARG_DORSALIN_PAYLOAD, payload)
            }
    }

    private val permissionHelper: PermissionHelper by inject()
    private val pushManager: PushManager by inject()

    /**
     * Bottom navigation-bar inset in pixels. It is 0 until the first insets dispatch and is
     * applied as bottom padding by updateBottomWarning.
     */
    private var bottomInset: Int = 0
    /**
     * Holds the newest config because invalidateOptionsMenu rebuilds the menu through
     * onCreateOptionsMenu, which has no other way to get it.
     */
    private var lastMenuConfig: MenuConfig? = null
    /**
     * Ids from BottomNavConfig that BottomNavMapper maps to null are dropped, and duplicates
     * collapse in the set.
     */
    private val navDestinationIds: Set<Int> = BottomNavConfig.ids()
        .mapNotNull(BottomNavMapper::map)
        .toSet()

    /**
     * trimNavigationState pops the back stack while the current destination is one of these two
     * screens.
     */
    private val bottomNavIds = setOf(R.id.homeScreen, R.id.gamesScreen)

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity is started. Results go to onNotificationPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onNotificationPermissionResult(isGranted)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        viewModel.onUserInteraction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only records the inset; the warning's visibility and padding are recomputed later by
        // updateBottomWarning.
        ViewCompat.setOnApplyWindowInsetsListener(binding.linearBottomWarning) { view, insets ->
            applyWindowInsets(view, insets)
        }
        lifecycle.addObserver(ViewModelObserver(viewModel))

        // Listeners and observers are attached before handleIntent, so any navigation it triggers
        // passes through all of them.
        setupControllerListeners()
        setupDrawer()
        observeViewModel()
        setupBottomNav()

        // With allowReplace false, a first launch does not deep-link to generic or bonuses URIs.
        // Payload deep links known to the graph still navigate.
        handleIntent(intent, allowReplace = false)
        registerPermissionResultListener()

        initComposeView()
    }

    /**
     * The menu is re-inflated on every invalidation. Before the first config arrives, only the
     * inflated items are shown. Returning true displays the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_main, menu)
        menu?.let { ViewMenus.init(it, this) }
        lastMenuConfig?.let { updateMenuItems(menu, it) }
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents for an already running instance use allowReplace = true, so generic deep links
        // do navigate.
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up/home button reports the current action-bar title before normal handling.
        // onNavDestinationSelected navigates when the item id matches a destination; otherwise
        // super handles the item.
        if (item.itemId == android.R.id.home) viewModel.onActionBarTitle(supportActionBar?.title?.toString())

        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // For example, TRIM_MEMORY_UI_HIDDEN (20) is below MODERATE (60) and is ignored, while
        // TRIM_MEMORY_COMPLETE (80) trims.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            trimNavigationState()
        }
    }

    override fun toolbar(): Toolbar = binding.materialToolbar

    override fun drawerLayout(): DrawerLayout = binding.drawerLayout

    override fun drawerNavigationView(): NavigationView = binding.drawerNavView

    override fun bottomNavigationView(): BottomNavigationView = binding.navView

    /**
     * Reported to listeners as the set of top-level destinations.
     */
    override fun topLevelDestinationIds(): Set<Int> = navDestinationIds

    override fun onPushAction() {
        pushManager.handle(PushRequest(this))
    }

    override fun updateBottomWarning(destinationId: Int?) {
        val drawerOpened = binding.drawerLayout.isAnyDrawerOpen()
        binding.linearBottomWarning.apply {
            // Shown only when no drawer is open and the destination is not in the hidden set. A
            // null destination id is not in the set, so it shows the warning.
            visibility = if (!drawerOpened &&
                destinationId !in BottomWarningDestinationListener.hiddenDestinationIds()
            )
                View.VISIBLE
            else
                View.GONE
        }

        // Left, top and right padding are kept; only the bottom follows the latest navigation-bar
        // inset.
        binding.linearBottomWarning.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, bottomInset)
        }
    }

    override fun onBackPressed() {
        // Back first closes an open start drawer and goes to default handling only when none was
        // open.
        if (!closeDrawerIfOpen()) {
            super.onBackPressed()
        }
    }

    /**
     * collectAsStateWithLifecycle recomposes from uiState only while the activity is at least
     * started.
     */
    private fun initComposeView() {
        binding.composeView.setContent {
            AppTheme {
                Box(modifier = Modifier.fillMaxSize()) {
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    // The notification banner is composed only while uiState holds a notification.
                    uiState.notification?.let { notification ->
                        NotificationBanner(
                            notification,
                            onDismiss = viewModel::dismissCurrentNotification
                        )
                    }
                    // The consent banner is always composed, pinned to the bottom, with three
                    // callbacks for the consent choices.
                    ConsentBanner(
                        uiState.consent,
                        Modifier.align(Alignment.BottomCenter),
                        viewModel::onAcceptAllConsentsClicked,
                        viewModel::onAcceptOnlyNecessaryClicked,
                        viewModel::onNavigateToSettingsClicked
                    )
                }
            }
        }
    }

    /**
     * NavController notifies listeners in registration order, so, for example, viewModel.reset
     * runs before onDestinationChange on each change.
     */
    private fun setupControllerListeners() {
        with(navController) {
            addOnDestinationChangedListener(DrawerMenuSelectionListener(binding.drawerNavView))
            addOnDestinationChangedListener(BottomWarningDestinationListener(this@MainActivity))
            addOnDestinationChangedListener(ActivityDestinationListener(this@MainActivity))
            addOnDestinationChangedListener(WindowDestinationListener(this@MainActivity))
            addOnDestinationChangedListener(RootViewDestinationListener(this@MainActivity, binding.root))

            addOnDestinationChangedListener(
                ToolbarDestinationListener(
                    binding.materialToolbar
                ) { viewModel.onToolbarNavigationClicked() }
            )

            addOnDestinationChangedListener(ActionBarDestinationListener(supportActionBar))
            // Resets view-model state on every destination change, including the initial
            // destination.
            addOnDestinationChangedListener { _, _, _ ->
                viewModel.reset()
            }

            addOnDestinationChangedListener(DestinationChangeListener(viewModel::onDestinationChange))

            addOnDestinationChangedListener(DrawerLockListener(binding.drawerLayout))
            addOnDestinationChangedListener(LayoutRootDestinationListener(binding.layoutRoot))
        }
    }

    private fun setupDrawer() {
        // The icon sits in header view 0 of the drawer. Its click goes to the view model instead
        // of toggling the drawer here.
        findNavigationIcon().setOnClickListener {
            viewModel.onMenuClicked()
        }

        val drawerLayout = binding.drawerLayout
        // Reports drawer openings to the view model for tracking.
        drawerLayout.addDrawerListener(
            DrawerOpenListener(viewModel::trackSideMenuOpen)
        )

        // Connects the drawer layout to its navigation view through the attach extension.
        drawerLayout.attach(binding.drawerNavView)
    }

    @OptIn(NavigationUiSaveStateControl::class)
    private fun setupBottomNav() {

        // Tracking runs before navigation, and trackBottomNavSelection throws for ids without a
        // label, so such an item fails before navigating. The returned boolean decides whether the
        // item is shown as selected.
        bottomNavigationView().setOnItemSelectedListener { item ->
            trackBottomNavSelection(item)
            NavigationUI.onNavDestinationSelected(item, navController, false)
        }

        bottomNavigationView().setOnItemReselectedListener {
            // Reselecting the current tab does not navigate; only the view model is told.
            viewModel.onBottomNavReselected()
        }

        window.decorView.apply {
            // Runs after every layout pass, so the warning follows drawer state and the latest
            // inset without other triggers.
            viewTreeObserver.addOnGlobalLayoutListener {
                updateBottomWarning(navController.currentDestination?.id)
            }
        }

        binding.rgLimitsMessageTextView.setOnClickListener {
            // Tapping the limits message opens the responsible-gaming limits section of settings.
            navController.openSettings(SettingsSection.RG_LIMITS)
        }
    }

    private fun trackBottomNavSelection(item: MenuItem) {
        // Maps four tab ids to labels. Any other id, including homeScreen and gamesScreen, throws
        // IllegalStateException.
        val labelRes = when (item.itemId) {
            R.id.lotteriesScreen -> R.string.tab_lotteries
            R.id.ticketsScreen -> R.string.tab_tickets
            R.id.casinoScreen -> R.string.tab_casino
            R.id.promotionsScreen -> R.string.tab_promotions
            else -> throw IllegalStateException("label for menu item not defined")
        }
        viewModel.onBottomNavSelected(getString(labelRes))
    }

    private fun observeViewModel() {
        with(viewModel) {
            // uiState is rendered on each emission, events are dispatched one at a time, and a new
            // menu config is stored before the menu is invalidated.
            observe(uiState, ::renderUiState)
            observe(events, ::handleEvent)
            observe(menuConfig) { config ->
                lastMenuConfig = config
                invalidateOptionsMenu()
            }
        }
    }

    private fun applyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        // Only the navigation-bar bottom inset is kept. The insets are returned unconsumed, so the
        // view still receives them.
        bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        return insets
    }

    private fun updateMenuItems(menu: Menu?, config: MenuConfig) {
        // Static and Dynamic items are added, and Action items are bound to this activity. With a
        // null menu nothing happens.
        config.items().forEach { item ->
            when (item) {
                is MenuItemConfig.Static ->
                    menu?.let { ViewMenus.add(it, item.value()) }

                is MenuItemConfig.Dynamic ->
                    menu?.let { ViewMenus.add(it, item.value()) }

                is MenuItemConfig.Action ->
                    menu?.let { ViewMenus.bind(it, this, item.value()) }
            }
        }
        // The whole config is applied after the per-item pass.
        menu?.let { ViewMenus.update(it, config) }
    }

    private fun findNavigationIcon(): AppCompatImageView =
        binding.drawerNavView.getHeaderView(0).findViewById(R.id.navigationIcon)

    /**
     * HIDDEN yields no message, which hides the text view; each other state has its own HTML
     * string.
     */
    private fun applyScreenState(state: MainUiState) {
        val stateRes = when (state.rgLimitsState) {
            RgLimitsState.HIDDEN -> null
            RgLimitsState.RG_LIMITS_SET_FULL -> R.string.settings_limits_set_full
            RgLimitsState.RG_LIMITS_UNSET -> R.string.settings_limits_unset
            RgLimitsState.UNKNOWN -> R.string.settings_limits_unknown_state
            RgLimitsState.RG_LIMITS_SET_PARTIAL -> R.string.settings_limits_set_partial
        }

        val message = stateRes?.let { it ->
            getString(it).parseHtml()
        }

        // Visibility is changed only below, so this check compares against the previous render.
        // For example, going from GONE to RG_LIMITS_UNSET notifies the view model once, and the
        // next identical state finds the view visible and does not repeat.
        if (message != null && !binding.rgLimitsMessageTextView.isVisible) {
            viewModel.onRgLimitsMessage(message.toString())
        }

        // A transition from shown to hidden reports the current consent state through onAcceptAll.
        if (binding.rgLimitsMessageTextView.isVisible && message == null) {
            viewModel.onAcceptAll(ConsentTracker.state(navController))
        }

        // Updated after both checks so that they read the previous visibility.
        binding.rgLimitsMessageTextView.apply {
            visibility = when {
                message == null -> View.GONE
                else -> View.VISIBLE
            }
            text = message
        }
    }

    private fun handleIntent(intent: Intent, allowReplace: Boolean = true) {
        // Payload attributes go to the view model before any routing.
        val payload = extractPayload(intent.extras)
        payload?.let { viewModel.onPayload(it.attributes) }
        val payloadUri = payload?.deeplink?.let(Uri::parse)

        // A payload deep link takes precedence over the intent's own data URI.
        val target = payloadUri ?: intent.data
        // A push deep link known to the graph is opened directly
        if (payloadUri != null && navController.graph.hasDeepLink(payloadUri)) {
            navController.deeplink(payloadUri)
            return
        }

        when (target?.toBaseUriString()) {
            "examplegames://home/bonuses" -> {
                // Pops promotionsScreen inclusively; re-opening the link happens only when
                // allowReplace is true.
                navController.popBackStack(R.id.promotionsScreen, true)
                if (allowReplace) navController.deeplink(target)
            }

            "examplegames://home/games" -> {
                // The vendor is read from the intent's data URI, not the payload link. The back
                // stack then pops to the start destination, keeping it.
                intent.data?.let { uri ->
                    uri.getQueryParameter("vendor")?.let {
                        viewModel.onVendorSelected(it)
                    }
                }
                navController.popBackStack(navController.graph.startDestinationId, false)
            }

            else -> if (allowReplace) navController.deeplink(target)
        }
    }

    private fun extractPayload(extras: Bundle?): DorsalinPayload? =
        extras?.let { BundleCompat.getParcelable(it, ARG_DORSALIN_PAYLOAD, DorsalinPayload::class.java) }

    private fun numberForKey(type: BiometryType) {
        // On API 23 and above, the request is sent with the consent state. Below that, the flow
        // goes straight to onAcceptAll.
        val request = ConsentRequests.create(type, this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewModel.onConsentRequest(request, ConsentTracker.state(navController))
            return
        }
        viewModel.onAcceptAll(ConsentTracker.state(navController))
    }

    private fun renderUiState(state: MainUiState) {
        with(binding) {
            // Drives the bottom navigation's visibility, the tickets badge and the promotions
            // badge count.
            navView.isVisible = state.bottomNavigation.isVisible
            navView.setBadge(R.id.ticketsScreen, state.bottomNavigation.showTicketsBadge)
            // getOrCreateBadge creates the promotions badge on the first render if it is missing.
            navView.getOrCreateBadge(R.id.promotionsScreen).number = state.bottomNavigation.promotionsBadgeCount
            // INVISIBLE rather than GONE keeps the panic button's layout space reserved.
            btnPanicButton.visibility = when (state.isPanicButtonVisible) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
            chatFab.bindChatState(state.chat.state)
            searchFab.setShown(state.isSearchVisible)
            chatFab.setShown(state.chat.isVisible)

            // The limits message is handled last, after the other views are updated.
            applyScreenState(state)
        }
    }

    fun showMessageRes(@StringRes id: Int) {
        getString(id).let(::showSnackbar)
    }

    /**
     * Snackbars attach to snackbarContainer, last LENGTH_LONG and pass through applyStyle before
     * showing.
     */
    fun showSnackbar(message: String) = Snackbar
        .make(
            binding.snackbarContainer,
            message,
            Snackbar.LENGTH_LONG
        )
        .applyStyle()
        .show()

    /**
     * Returns whether the start drawer was open. also closes it as a side effect and still yields
     * the original boolean. The end drawer is not checked.
     */
    private fun closeDrawerIfOpen(): Boolean =
        binding.drawerLayout.run {
            return isDrawerOpen(GravityCompat.START)
                .also {
                    return@also when (it) {
                        true -> closeDrawer(GravityCompat.START)
                        else -> Unit
                    }
                }
        }

    private fun handleEvent(event: MainActivityEvent) {
        when (event) {
            // Exhaustive dispatch of view-model events. Dismiss does nothing here.
            MainActivityEvent.Dismiss -> {}

            MainActivityEvent.Login -> navController.safeNavigate(
                NavDestinations.loginScreen(true)
            )

            MainActivityEvent.Nothing -> {
                // Nothing pops the back stack only while quickRepeatScreen is showing.
                if (navController.currentDestination?.id == R.id.quickRepeatScreen) {
                    navController.maybePop()
                }
            }

            is MainActivityEvent.Unit -> {
                val jackpotScreens = setOf(
                    R.id.jackpotScreen,
                    R.id.jackpotDetailScreen
                )
                // On either jackpot screen, select events do not navigate.
                if (navController.currentDestination?.id !in jackpotScreens) {
                    navController.safeNavigate(
                        NavDestinations.selectScreen(event.value())
                    )
                }
            }

            // Pops to the start destination and keeps it on the stack.
            MainActivityEvent.Home -> navController.popBackStack(
                navController.graph.startDestinationId,
                false
            )

            MainActivityEvent.Consent -> viewModel.onAcceptAll(ConsentTracker.state(navController))

            MainActivityEvent.Games -> navController.safeNavigate(
                NavDestinations.gamesFragment()
            )

            MainActivityEvent.Bets -> navController.safeNavigate(
                NavDestinations.betsFragment()
            )

            is MainActivityEvent.Route -> {
                // Route events are dropped while quickRepeatScreen is showing.
                if (navController.currentDestination?.id == R.id.quickRepeatScreen) return
                navController.safeNavigate(
                    NavDestinations.routeScreen(event.value())
                )
            }

            MainActivityEvent.Wallet -> navController.safeNavigate(
                NavDestinations.walletFragment()
            )

            MainActivityEvent.Info -> navController.safeNavigate(
                NavDestinations.infoFragment()
            )

            is MainActivityEvent.Detail -> navController.safeNavigate(
                NavDestinations.detailScreen(event.value())
            )

            is MainActivityEvent.DetailFlow -> {
                // Flow state is reset before entering the detail flow.
                FlowNavigation.reset(navController)
                navController.safeNavigate(
                    NavDestinations.detailFlowScreen(event.value())
                )
            }

            MainActivityEvent.Profile -> navController.safeNavigate(
                NavDestinations.profileScreen()
            )

            MainActivityEvent.Settings -> navController.navigateTo(
                R.id.settingsScreen
            )

            MainActivityEvent.Overview -> navController.safeNavigate(
                NavDestinations.overviewScreen()
            )

            MainActivityEvent.Drawer -> {
                closeDrawerIfOpen()
            }

            MainActivityEvent.Deposit -> navController.safeNavigate(
                NavDestinations.depositFragment()
            )

            MainActivityEvent.Help -> navController.safeNavigate(
                NavDestinations.helpFragment()
            )

            is MainActivityEvent.Link -> openUrl(event.value())

            // The dialog has only a confirm button, which opens the permission settings. Other
            // dismissals just close it.
            MainActivityEvent.Permission -> MaterialAlertDialogBuilder(this)
                .setTitle(R.string.alert_permission_title)
                .setPositiveButton(R.string.alert_permission_confirm) { _, _ ->
                    PermissionSettings.open(this)
                }
                .show()

            // The confirm button only closes the dialog.
            MainActivityEvent.Rules -> MaterialAlertDialogBuilder(this)
                .setTitle(R.string.menu_rules_dialog_title)
                .setPositiveButton(R.string.menu_rules_dialog_confirm) { _, _ -> }
                .show()

            MainActivityEvent.Rate -> navController.navigateTo(R.id.ratingScreen)

            MainActivityEvent.CloseFlow -> {
                // Pops until the destination leaves the flow set. A failed maybePop stops the
                // loop, so an unpoppable flow screen cannot spin forever.
                while (navController.currentDestination?.id in flowDestinationIds()) {
                    if (!navController.maybePop()) break
                }
            }

            is MainActivityEvent.Share -> numberForKey(event.value())

            is MainActivityEvent.Toast -> showSnackbar(
                message = MessageFormatter.format(
                    event.value(),
                    this
                )
            )

            MainActivityEvent.Reset -> showMessageRes(R.string.reset_event)
            MainActivityEvent.Limits -> navController.openSettings(SettingsSection.RG_LIMITS)
            MainActivityEvent.Games2 -> navController.safeNavigate(
                GamesList.games()
            )
            is MainActivityEvent.Last -> navController.safeNavigate(
                NavDestinations.last(event.value())
            )
        }
    }

    private fun registerPermissionResultListener() {
        // Each fragment result under this key starts the notification permission request. The
        // listener is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "REQUEST_PUSH_NOTIFICATION_PERMISSIONS",
            this
        ) { _, _ -> requestNotificationPermission() }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions report
        // GRANTED without prompting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            viewModel.onNotificationPermissionChecked(PermissionStatus.GRANTED)
        }
    }

    private fun onNotificationPermissionResult(isGranted: Boolean) {
        // The status sent to the view model comes from a fresh check, not from the launcher's
        // isGranted value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionHelper.request(Manifest.permission.POST_NOTIFICATIONS)
        }
        checkNotificationPermission()
    }

    private fun checkNotificationPermission() {
        // Below API 33 nothing is reported here; requestNotificationPermission already reported
        // GRANTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val status = permissionHelper.check(this, Manifest.permission.POST_NOTIFICATIONS)
            viewModel.onNotificationPermissionChecked(status)
        }
    }

    // Under memory pressure the bottom navigation screens are popped off the back stack
    private fun trimNavigationState() {
        // The notice appears once, and only if a bottom-navigation screen is current when trimming
        // starts.
        if (navController.currentDestination?.id in bottomNavIds) {
            showMessageRes(R.string.navigation_trim_notice)
        }
        // Stops when the destination leaves the set or maybePop fails, so a non-poppable stack
        // does not loop.
        while (navController.currentDestination?.id in bottomNavIds) {
            if (!navController.maybePop()) break
        }
    }
}
