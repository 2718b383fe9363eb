/*
 * MainActivity is the app's navigation shell around a nav controller, with a toolbar, a drawer,
 * bottom navigation, two floating buttons and a bottom warning banner. onCreate attaches lifecycle
 * observers that share the view model, registers destination-change listeners, wires the drawer
 * and bottom bar, and subscribes to view model events that it turns into navigation, dialogs and
 * snackbars. Launch and new intents pass through deep-link handling and a push payload extra,
 * which is tracked and then opened as a link. For the notification permission, dialogs driven by
 * view model events can start the system request, and its result goes back to the view model as a
 * permission state.
 */
package cz.garrimex.hry.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.webkit.URLUtil
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.ui.NavigationUI
import app.base2.ActionDirections
import cz.garrimex.hry.R
import app.mapper.BiometricPrompter
import app.chat.ChatLifecycleObserver
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import core.extensions.enableMultiLine
import core.extensions.ensureDestinationPopped
import core.extensions.isKeyboardVisible
import core.extensions.navigateSafely
import cz.garrimex.hry.push.DorsalinPayload
import cz.garrimex.hry.tracking.model.trackingpoint.LoginType
import dagger.Lazy
import app.databinding.MainActivityBinding
import cz.garrimex.hry.R as DesignR
import javax.inject.Inject
import app.navigation.ActionBarVisibilityListener
import app.navigation.BottomNavVisibilityListener
import app.navigation.ChatFabVisibilityListener
import app.navigation.DrawerLockListener
import app.navigation.KeepScreenOnListener
import app.navigation.NavigationDrawerSyncListener
import app.navigation.PortraitOrientationListener
import app.navigation.QueueVisibilityListener
import app.navigation.SearchFabVisibilityListener
import app.navigation.SystemBarsListener
import app.navigation.ToolbarLogoListener
import app.navigation.WarningBannerListener
import app.ui.drawer.DestinationNavigator
import app.ui.drawer.DrawerStateListener
import app.ui.drawer.MainActivityViewModel
import app.navigation.DrawerNavigation
import extensions.navigateSafely
import extensions.navigateOrOpenExternal
import extensions.navigateToDeepLink
import extensions.ExternalOpener
import app.permission.PermissionChecker
import app.permission.PermissionState
import app.permission.openAppSettings
import app.info.PollingLifecycleObserver
import app.info.enableDefaults
import app.lifecycle.ProviderLifecycleObserver
import app.navigation.queue.observeQueueEvents
import activitytracking.PermissionAware
import activitytracking.TrackingCallbacks
import session.SessionLifecycleObserver
import tracking.ForegroundTrackingObserver
import tracking.Tracker
import app.handlers.VisibilityLifecycleObserver

class MainActivity :
  BaseMainActivity<MainActivityBinding, MainActivityViewModel>(
    R.layout.activity_main,
    MainActivityViewModel::class,
  ), ComponentCallbacks2, DestinationNavigator, PermissionAware {
  /**
   * The logout observer pops the back stack while the current destination's id is in this set.
   * marketplace_graph_slot_games is also in authScreenIds, so both the logout and balance flows
   * pop it.
   */
  private val mainScreenIds =
    setOf(
      R.id.main_graph,
      R.id.marketplace_graph_sportsbook_new,
      R.id.marketplace_graph_bingo,
      R.id.marketplace_graph_lottery,
      R.id.marketplace_graph_vivat_n_ticket,
      R.id.marketplace_graph_slot_games,
      R.id.marketplace_graph_live_casino,
      R.id.marketplace_graph_wallet,
      R.id.settings_graph,
      R.id.faq_graph,
      R.id.profile_scheduler_graph,
      R.id.chat_graph,
      R.id.registration_call_back_graph,
    )
  /**
   * Only popUntilMainScreen reads this set, after a balance event.
   */
  private val authScreenIds =
    setOf(R.id.marketplace_graph_slot_games, R.id.login_graph)

  override val screenTitle: String
    get() = "activity_main"
  /**
   * The getter builds a new set on every read.
   */
  override val topLevelIds: Set<Int>
    get() = setOf(
      R.id.main,
      R.id.search_list_screen,
      R.id.profile_screen,
      R.id.betSlip,
      R.id.information_center_screen,
      R.id.marketplace_screen,
      R.id.help_screen,
    )

  @Inject
  lateinit var permissionChecker: PermissionChecker

  @Inject
  lateinit var trackingManager: Tracker

  /**
   * Dagger's Lazy builds the prompter on the first get(), which happens only when an auto-login
   * event arrives, and reuses it afterwards.
   */
  @Inject
  lateinit var biometryDialogComposer: Lazy<BiometricPrompter>

  @Inject
  lateinit var reviewProcess: TrackingCallbacks

  /**
   * This launcher is registered in a field initializer, which runs before the activity starts, as
   * registerForActivityResult requires. The callback ignores the granted flag. It marks the
   * permission as requested on API 33 and above, then reads the real state again and forwards it
   * to the view model.
   */
  private val permissionLauncher = registerForActivityResult(RequestPermission()) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      permissionChecker.onPermissionRequested(Manifest.permission.POST_NOTIFICATIONS)
    }
    requestPostNotificationsPermission()
  }

  val chatFab: FloatingActionButton
    get() = binding.floatingButton

  val searchFab: FloatingActionButton
    get() = binding.secondFloatingButton

  override val bottomNavigation: BottomNavigationView
    get() = binding.bottomNavigation

  override val drawerLayout: DrawerLayout
    get() = binding.drawerLayout

  override val navigationView: NavigationView
    get() = binding.navigationView

  override val toolbar: Toolbar
    get() = binding.toolbar

  companion object {
    private const val KEY_DORSALIN_PAYLOAD = "ARG_DORSALIN_PAYLOAD"

    /**
     * The payload may be null. The extra is still put, and handleDorsalinPayload then finds nothing
     * to act on.
     */
    fun createIntent(
      context: Context,
      payload: DorsalinPayload?,
    ): Intent {
      val intent = Intent(context, MainActivity::class.java)
      intent.putExtra(
        KEY_DORSALIN_PAYLOAD,
        payload,
      )
      return intent
    }
  }

  /**
   * Android calls this for every key, touch or trackball event sent to the activity, so the
   * session check runs very often.
   */
  override fun onUserInteraction() {
    super.onUserInteraction()
    viewModel.observeUserSession()
  }

  private fun requestPostNotificationsPermission() {
    // Below API 33 the view model gets no state from here; handleNotificationPermissionResult
    // reports GRANTED for those versions instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      return
    }
    val permission =
      permissionChecker.checkPermission(
        this,
        Manifest.permission.POST_NOTIFICATIONS,
      )
    viewModel.onPermissionStateChanged(permission)
  }

  /**
   * Returns true only when it actually closed the start drawer. onBackPressed uses this to spend a
   * back press on the drawer; the timer-tick observer ignores the result.
   */
  private fun closeDrawerIfOpen(): Boolean =
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START)
      true
    } else {
      false
    }

  /**
   * Does nothing when there are no extras or no payload under KEY_DORSALIN_PAYLOAD. Otherwise it
   * records the push and then opens its URL as a deep link.
   */
  private fun handleDorsalinPayload(intent: Intent?) {
    val bundle = intent?.extras
    bundle?.let {
      // BundleCompat reads the parcelable with a class-checked lookup on every API level.
      BundleCompat
        .getParcelable(
          it,
          KEY_DORSALIN_PAYLOAD,
          DorsalinPayload::class.java,
        )?.let {
          trackingManager.onPushReceived(it.attributes)
          openDeepLink(it.url)
        }
    }
  }

  /**
   * A link the graph holds navigates and another web link opens outside; a link of the app's own
   * schemes that the graph lacks is dropped (opened outside, it would only come back here).
   */
  private fun openDeepLink(link: String?) {
    // isNetworkUrl returns false for null and is true only for http and https links, so link is
    // non-null in this branch.
    if (URLUtil.isNetworkUrl(link)) {
      navController.navigateOrOpenExternal(this, link!!)
    } else {
      navController.navigateToDeepLink(link?.let(Uri::parse))
    }
  }

  /**
   * Requires the navigation view to have a header at index 0 that contains iconImage.
   */
  private fun findNavigationIconView(): AppCompatImageView =
    binding.navigationView.getHeaderView(0)
      .findViewById<AppCompatImageView>(R.id.iconImage)

  /**
   * NavController calls each listener in the order it was added. A listener added while the back
   * stack is non-empty is called at once with the current destination, so every listener here also
   * sees the destination that is current during onCreate.
   */
  private fun observeNavigation() {
    navController.apply {
      addOnDestinationChangedListener(BottomNavVisibilityListener(binding.bottomNavigation))
      addOnDestinationChangedListener(NavigationDrawerSyncListener(binding.navigationView))
      addOnDestinationChangedListener(WarningBannerListener(this@MainActivity))
      addOnDestinationChangedListener(SearchFabVisibilityListener(binding.secondFloatingButton))
      addOnDestinationChangedListener(PortraitOrientationListener(this@MainActivity))
      addOnDestinationChangedListener(KeepScreenOnListener(this@MainActivity))
      addOnDestinationChangedListener(SystemBarsListener(this@MainActivity, binding.root))
      addOnDestinationChangedListener(ChatFabVisibilityListener(binding.floatingButton) { viewModel.isFabEnabled() })
      addOnDestinationChangedListener(ToolbarLogoListener(binding.toolbar) { viewModel.postDataRefreshEvent() })
      addOnDestinationChangedListener(ActionBarVisibilityListener(supportActionBar))
      // Schedules a timer tick on every destination change, whatever the destination is.
      addOnDestinationChangedListener(OnDestinationChangedListener { _, _, _ ->
        viewModel.scheduleTimerTick()
      })
      addOnDestinationChangedListener(QueueVisibilityListener(viewModel))
      addOnDestinationChangedListener(DrawerLockListener(binding.drawerLayout))
    }
  }

  private fun setupDrawer() {
    // Tapping the header icon posts a timer tick. The timerTick observer then closes the drawer if
    // it is open.
    findNavigationIconView()
      .setOnClickListener { viewModel.postTimerTick() }

    binding.drawerLayout.addDrawerListener(DrawerStateListener(this))
  }

  private fun observeViewModel() {
    observeResource(viewModel.timerTick) {
      closeDrawerIfOpen()
    }

    // onTrimMemory posts this event, so after a high memory-trim level the app leaves any auth
    // screen that is on top.
    observeResource(viewModel.balanceEvent) {
      popUntilMainScreen()
    }

    observeResource(viewModel.loginCountEvent) {
      navController.navigateSafely(R.id.segment_info)
    }

    // onSuccess reads the destination when the callback fires, not when the prompt was shown.
    // onDismiss makes the view model re-evaluate the current destination.
    observeResource(viewModel.autoLoginEvent) {
      biometryDialogComposer.get().authenticate(
        fragmentActivity = this,
        onSuccess = { cryptoObject ->
          viewModel.loginWithBiometry(
            key = cryptoObject,
            destinationId = navController.currentDestination?.id,
          )
        },
        onDismiss = {
          viewModel.onDestinationChanged(navController.currentDestination?.id)
        },
      )
    }

    observeResource(viewModel.genericErrorEvent) {
      // The failure is tracked and the retry snackbar shown only when miraZoListener returns
      // screen data. With no data, the event passes silently.
      DrawerNavigation.miraZoListener(this)?.currentScreenData?.let {
        trackingManager.trackLoginFailed(it, LoginType.FINGERPRINT)
        showMessageRes(R.string.fingerprint_retry_toast)
      }
    }

    observeResource(viewModel.biometrySuccessEvent) {
      DrawerNavigation.miraZoListener(this)?.currentScreenData?.let {
        trackingManager.trackLogin(it, LoginType.FINGERPRINT)
      }
    }

    observeResource(viewModel.updateEvent) {
      navController.run {
        val current = currentDestination
        // While the login popup is on top, the update dialog is not opened. The event is dropped,
        // not held for later.
        if (current?.id != R.id.login_popup) {
          navigateSafely(
            ActionDirections.toUpdateDialog(it),
          )
        }
      }
    }

    observeResource(viewModel.dailyLimitEvent) {
      showMessageRes(
        R.string.login_limit_daily_session_expired_message,
      )
    }

    observeResource(viewModel.logoutEvent) {
      // The loop stops when ensureDestinationPopped returns false. Without that break, a current
      // destination in the set that cannot be popped would keep the loop spinning.
      while (navController.currentDestination?.id in mainScreenIds) {
        if (!navController.ensureDestinationPopped()) break
      }
    }

    observeResource(viewModel.navigationEvent) {
      ExternalOpener.openUrl(this, getString(R.string.train_url))
    }

    observeResource(viewModel.infoEvent) {
      navController.navigateSafely(ActionDirections.toPanicButtonRedirection())
    }

    observeLiveData(viewModel.infoMessageEvents) {
      // The event's value is ignored. It only closes the hard info dialog, and only when that
      // dialog is on top.
      if (navController.currentDestination?.id == R.id.dialog_hard_info) {
        navController.ensureDestinationPopped()
      }
    }

    observeLiveData(viewModel.hasSections) {
      // The badge is created on the first emission and only shown or hidden after that.
      bottomNavigation.getOrCreateBadge(R.id.search_list_screen).isVisible = it
    }

    observeResource(viewModel.cyveDexMessages) {
      val currentId = navController.currentDestination?.id
      // A cyveDex message that arrives while the hard info dialog is showing is dropped, so it
      // never stacks on top of that dialog.
      if (currentId != R.id.dialog_hard_info) {
        navController.navigateSafely(ActionDirections.toCyveDex(it))
      }
    }

    observeResource(viewModel.softInfoMessages) {
      navController.enableDefaults()
      navController.navigateSafely(ActionDirections.toSoftInfo(it))
    }

    observeResource(viewModel.enqueuedEvents) {
      // Makes the same destination re-evaluation call that dismissing the biometric prompt makes.
      viewModel.onDestinationChanged(navController.currentDestination?.id)
    }

    observeResource(viewModel.infoMessageFlow) {
      viewModel.startAutoLogin()
    }

    observeResource(viewModel.permissionGrantedEvent) {
      MaterialAlertDialogBuilder(this)
        .setTitle(R.string.permissions_granted_dialog_title)
        .setPositiveButton(R.string.permissions_granted_dialog_positive) { _, _ -> }
        .show()
    }

    observeResource(viewModel.permissionDeniedEvent) {
      // The positive button goes through handleNotificationPermissionResult, which shows the
      // system prompt on API 33 and above. The negative button does nothing.
      MaterialAlertDialogBuilder(this)
        .setTitle(R.string.permission_dialog_first_title)
        .setPositiveButton(R.string.permission_dialog_first_positive_text) { _, _ ->
          handleNotificationPermissionResult()
        }
        .setNegativeButton(R.string.permission_dialog_first_negative_text) { _, _ ->
        }
        .show()
    }

    observeResource(viewModel.permissionPermanentlyDeniedEvent) {
      // Once a permission is permanently denied, the system no longer shows its prompt, so the
      // positive button opens the app's settings screen instead.
      MaterialAlertDialogBuilder(this)
        .setTitle(R.string.permission_dialog_third_title)
        .setPositiveButton(R.string.permission_dialog_third_positive_text) { _, _ ->
          this@MainActivity.openAppSettings()
        }
        .setNegativeButton(R.string.permission_dialog_third_negative_text) { _, _ ->
        }
        .show()
    }

    observeResource(viewModel.sessionExpiredEvent) {
      navController.navigateSafely(ActionDirections.toLogin())
    }

    observeResource(viewModel.registrationRequiredEvent) {
      navController.navigateSafely(ActionDirections.toRegistrationRedirection(it))
    }
    observeQueueEvents(viewModel, binding.appBarLayout)
  }

  private fun setupBottomNavigation() {
    // Reselecting the current bottom item posts a refresh instead of navigating.
    bottomNavigation.setOnItemReselectedListener {
      viewModel.postRefresh()
    }
    // This runs on every layout pass of the window, including when the keyboard opens or closes,
    // so banner visibility and padding follow the keyboard. The listener is never removed.
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
      navigateToDestination(navController.currentDestination?.id)
    }
  }

  private fun handleNotificationPermissionResult() {
    // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions the state is
    // reported as GRANTED without asking.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
      return
    }
    viewModel.onPermissionStateChanged(PermissionState.GRANTED)
  }

  private fun registerPushPermissionResultListener() {
    // Any fragment that sets a result under this key starts the same permission request as the
    // denial dialog's positive button. The listener is bound to this activity's lifecycle.
    supportFragmentManager.setFragmentResultListener(
      "REQUEST_PUSH_NOTIFICATION_PERMISSIONS",
      this,
    ) { _, _ ->
      handleNotificationPermissionResult()
    }
  }

  private fun popUntilMainScreen() {
    // The logout message is shown once, before popping, and only when an auth screen is on top.
    if (navController.currentDestination?.id in authScreenIds) {
      showMessageRes(R.string.logout_dialog_message)
    }
    // Pops until no auth screen is on top or nothing more can be popped
    while (navController.currentDestination?.id in authScreenIds && navController.ensureDestinationPopped()) {
    }
  }

  private fun handleBonusDeepLink(intent: Intent?) {
    val uri = intent?.data
    val uriString = uri?.toString()
    if (uriString.orEmpty().split("?").first() == "gamesapp://home/bonuses") {
      navController.popBackStack(R.id.search_list_screen, true)
    }
  }

  override fun requestReview() {
    reviewProcess.attachActivity(this)
  }

  override fun navigateToDestination(destinationId: Int?) {
    // The banner is hidden while the keyboard is open or on destinations listed in
    // WarningBannerListener.getWarningDestinations().
    val isKeyboardOpen = binding.drawerLayout.isKeyboardVisible
    binding.bannerLayout.run {
      isVisible =
        (
          !isKeyboardOpen &&
            destinationId !in WarningBannerListener.getWarningDestinations()
          )
    }
    // The content gets bottom padding equal to the banner height so the banner never covers it. A
    // hidden banner gives a padding of 0.
    val bannerHeight =
      if (binding.bannerLayout.isVisible) {
        resources.getDimension(DesignR.dimen.bottom_warning_height).toInt()
      } else {
        0
      }
    binding.contentLayout.setPadding(0, 0, 0, bannerHeight)
  }

  /**
   * While the drawer is open, one back press only closes it. The next back press reaches the
   * default handling.
   */
  override fun onBackPressed() {
    if (!closeDrawerIfOpen()) {
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The observers, navigation listeners and event subscriptions are all set up before any intent
    // is handled, so navigation caused by the intent already updates the banner, FABs and bars.
    lifecycle.addObserver(ProviderLifecycleObserver(viewModel))
    lifecycle.addObserver(ChatLifecycleObserver(viewModel))
    lifecycle.addObserver(PollingLifecycleObserver(viewModel))
    lifecycle.addObserver(SessionLifecycleObserver(viewModel))
    lifecycle.addObserver(ForegroundTrackingObserver(this))
    lifecycle.addObserver(VisibilityLifecycleObserver(viewModel))
    observeNavigation()
    setupDrawer()
    observeViewModel()
    setupBottomNavigation()
    // The graph opened the links it holds as it started; a web link is left to open outside.
    if (savedInstanceState == null && URLUtil.isNetworkUrl(intent.dataString)) openDeepLink(intent.dataString)
    // The push payload is handled after the web link, so a payload URL navigates from wherever the
    // link left the app.
    handleDorsalinPayload(intent)
    registerPushPermissionResultListener()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // The bonus back-stack pop comes first, so the link below navigates from the shortened stack.
    handleBonusDeepLink(intent)
    // Unlike onCreate, every link is passed on here, because the graph does not handle a new
    // intent's link by itself.
    openDeepLink(intent.dataString)
    handleDorsalinPayload(intent)
  }

  override fun onTrimMemory(level: Int) {
    super.onTrimMemory(level)
    // A trim level of 20 or lower does nothing here. A level of 40, for example, posts a balance
    // event, which pops auth screens through popUntilMainScreen.
    if (level > 20) {
      viewModel.postBalanceEvent()
    }
  }

  /**
   * A menu item whose id matches a destination navigates there. Other items fall through to the
   * default handling.
   */
  override fun onOptionsItemSelected(item: MenuItem) = NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)

  @SuppressLint("ShowToast")
  fun showMessageRes(
    resId: Int,
  ) {
    showSnackbar(getString(resId))
  }

  @SuppressLint("ShowToast")
  fun showSnackbar(message: String) {
    // The snackbar is anchored on the app bar layout and lasts LENGTH_LONG.
    Snackbar.make(
      binding.appBarLayout,
      message,
      Snackbar.LENGTH_LONG,
    ).enableMultiLine().show()
  }

  override fun onPause() {
    super.onPause()
    // The tracker's executors are stopped on every pause and the activity is attached again on
    // every resume, so the two calls pair up for each foreground period.
    trackingManager.stopExecutors()
  }

  override fun onResume() {
    super.onResume()
    trackingManager.onActivityAttached(this)
  }
}
