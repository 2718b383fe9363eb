/*
 * Checks the main activity's shell: bottom navigation, links and push payloads, the panic button,
 * the toolbar's balance, logo, search and login items, the drawer and the bottom warning banner.
 * Each test builds MainActivity against a reset server, drives it through views, menus or intents,
 * and reads the outcome from the current destination, the view model's events or the next started
 * activity. The onboarding preference is set when the test instance is built, before any activity
 * starts.
 */
package cz.garrimex.hry.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.drawer.MainActivityViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import cz.garrimex.hry.R
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import cz.garrimex.hry.push.DorsalinAttributes
import cz.garrimex.hry.push.DorsalinPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ShellTest {

    private val server = StandInServer.start().apply { reset() }
    // the notifications onboarding that the queue shows a logged-in player on first use was seen before
    private val onboardingSeen = OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)

    /**
     * progress 1 draws the up arrow and 0 the drawer icon, so false means the screen counts as top
     * level.
     */
    private fun MainActivity.upArrowShown() =
        (findViewById<Toolbar>(R.id.toolbar).navigationIcon as DrawerArrowDrawable).progress == 1f

    @Test
    fun aBottomNavigationItemOpensItsTopLevelScreenAndReselectingItRefreshes() {
        logIn(server, "10000001")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Taken before any reselect so the event starts from null.
        val refresh = ViewModelProvider(activity)[MainActivityViewModel::class.java].dataRefreshEvent
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(false, activity.upArrowShown())

        // Selecting an item opens its top-level screen: no up arrow, the bottom bar stays visible
        // and no refresh is posted.
        bottomNavigation.selectedItemId = R.id.profile_screen
        idle()
        assertEquals(R.id.profile_screen, activity.destination())
        assertEquals(false, activity.upArrowShown())
        assertEquals(View.VISIBLE, bottomNavigation.visibility)
        assertNull(refresh.value)

        // Selecting the item already selected is a reselect, which posts dataRefreshEvent and
        // keeps the destination.
        bottomNavigation.selectedItemId = R.id.profile_screen
        assertNotNull(refresh.value)
        assertEquals(R.id.profile_screen, activity.destination())
    }

    @Test
    fun aLinkOpensItsScreenWhenTheShellStartsAndWhileItRuns() {
        // First checks that the manifest routes this link to MainActivity, so the shell receives
        // it at start.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sazkahry://permanentexclusion"))
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(MainActivity::class.java.name, resolved?.activityInfo?.name)

        // A link in the starting intent opens its screen during setup.
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        assertEquals(R.id.panicButtonPermanentExclusionFragment, controller.get().destination())

        // A link sent to the running activity through newIntent puts the login screen on the back
        // stack; getBackStackEntry throws if it is absent.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://home/login")))
        assertEquals(R.id.loginFragment, controller.get().navController.getBackStackEntry(R.id.loginFragment).destination.id)
    }

    @Test
    fun aPushPayloadOpensItsUrl() {
        val attributes = DorsalinAttributes("Otevřít", "a7", "Vyloučení", "c7")
        // The payload's URL is handled like a link, so the exclusion screen opens at start.
        val intent = MainActivity.createIntent(RuntimeEnvironment.getApplication(), DorsalinPayload(attributes, "sazkahry://permanentexclusion"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(R.id.panicButtonPermanentExclusionFragment, activity.destination())

        // A web link opens outside; one of the app's own schemes that the graph lacks leaves the screen.
        controller.newIntent(MainActivity.createIntent(activity, DorsalinPayload(attributes, server.url("/web/promo"))))
        // The web URL goes to another activity as the next started activity's data.
        assertEquals(server.url("/web/promo"), shadowOf(activity).nextStartedActivity?.dataString)
        controller.newIntent(MainActivity.createIntent(activity, DorsalinPayload(attributes, "gamesapp://home/nowhere")))
        // The unknown link starts nothing and leaves the destination unchanged.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.panicButtonPermanentExclusionFragment, activity.destination())
    }

    @Test
    fun thePanicButtonOpensTheBreakOffer() {
        logIn(server, "10000001")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Shown to logged-in players while the panic button feature is on.
        fun panicButton() = ArrayList<View>().also {
            // Matches views showing the panic button text; singleOrNull stays null until exactly
            // one such view exists.
            activity.window.decorView.findViewsWithText(it, activity.getString(R.string.panic_button), View.FIND_VIEWS_WITH_TEXT)
        }.singleOrNull()
        // The button shows only once the logged-in state has reached the shell, so the test waits
        // for it.
        runUntil { panicButton() != null }

        panicButton()!!.performClick()
        runUntil { activity.destination() == R.id.panicButtonRedirectionDialog }
        assertEquals(R.id.panicButtonRedirectionDialog, activity.destination())
    }

    @Test
    fun theLobbyToolbarShowsThePlayersBalanceItsLogoRefreshesAndTheSearchButtonOpensTheGameFilterInPortrait() {
        logIn(server, "10000001")
        consentPromptShownNow()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // the balance item's text, shown to a logged-in player: the stand-in's balance of 1500 CZK
        fun balance() = toolbar.menu.findItem(R.id.menu_action_balance)?.takeIf { it.isVisible }
            ?.actionView?.findViewById<TextView>(R.id.menu_myH_info_nick)?.text?.toString()
        // 1500 formatted for Czech: a no-break space groups thousands and a comma separates
        // decimals.
        runUntil { balance() == "1\u00A0500,00 Kč" }
        assertEquals("1\u00A0500,00 Kč", balance())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

        // The logo of a top-level screen posts the refresh that the lobby answers by scrolling to the top.
        assertNull(activity.model.dataRefreshEvent.value)
        // The logo is the toolbar's AppCompatImageView child; on a top-level screen its click
        // posts dataRefreshEvent.
        toolbar.children.first { it is AppCompatImageView }.performClick()
        assertNotNull(activity.model.dataRefreshEvent.value)

        // the search button over the lobby opens the games filter sheet, the way to the search screen
        activity.searchFab.performClick()
        // The filter sheet is a dialog destination, so it becomes the current destination.
        runUntil { activity.destination() == R.id.filterDialog }
        assertEquals(R.id.filterDialog, activity.destination())
    }

    @Test
    fun theToolbarLoginItemOpensTheLoginForAGuest() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        // Until the guest menu is set up, findItem may return null or a hidden item.
        runUntil { menu.findItem(R.id.menu_login_no_h)?.isVisible == true }

        // Runs the item's action as a tap would; the login screen must then be on the back stack.
        menu.performIdentifierAction(R.id.menu_login_no_h, 0)
        assertEquals(R.id.loginFragment, activity.navController.getBackStackEntry(R.id.loginFragment).destination.id)
    }

    @Test
    fun theToolbarOpensTheDrawerWhoseItemOpensItsScreenAndWhoseHeaderIconClosesIt() {
        consentPromptShownNow()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigationView = activity.findViewById<NavigationView>(R.id.navigationView)
        // The drawer layout is the navigation view's direct parent.
        val drawer = navigationView.parent as DrawerLayout
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // Robolectric draws no frames: the drawer slides as each frame's computeScroll moves it on.
        fun drawerOpen(open: Boolean): Boolean {
            // Each look calls computeScroll to move the slide on; the helper returns the final
            // state even on timeout so the assertion reports it.
            runUntil(3_000) { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) == open }
            return drawer.isDrawerOpen(GravityCompat.START)
        }
        fun openDrawer() {
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            assertEquals(true, drawerOpen(true))
        }

        // Every drawer item is a destination of the graph: the item opens its screen and the drawer closes.
        openDrawer()
        // The item's ID is a graph destination, which is how the item opens that screen.
        navigationView.menu.performIdentifierAction(R.id.information_center_screen, 0)
        assertEquals(false, drawerOpen(false))
        assertEquals(R.id.information_center_screen, activity.destination())

        // The header icon closes the drawer through the shell's tick, which screen changes also post 300 ms later.
        openDrawer()
        // Kept to compare by identity: the click must publish a new tick.
        val tick = activity.model.timerTick.value
        navigationView.getHeaderView(0).findViewById<View>(R.id.iconImage).performClick()
        // assertNotSame holds even when the new tick equals the old one by value.
        assertNotSame(tick, activity.model.timerTick.value)
        assertEquals(false, drawerOpen(false))
        assertEquals(R.id.information_center_screen, activity.destination())
    }

    @Test
    fun theBottomWarningBannerOpensItsPageInTheBrowser() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the banner under the screens: its text's row
        val banner = ArrayList<View>().also {
            activity.window.decorView.findViewsWithText(it, activity.getString(R.string.bottom_warning_text), View.FIND_VIEWS_WITH_TEXT)
        }.single().parent as View
        // The banner may exist before it is shown, so the test waits for isShown.
        runUntil { banner.isShown }

        banner.performClick()
        // The click starts an ACTION_VIEW intent for the server's /train page, for a browser to
        // handle.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(server.url("/train"), browser.dataString)
    }
}
