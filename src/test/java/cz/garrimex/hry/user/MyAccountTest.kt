/*
 * Checks how the app config held by StandInServer changes My Account. A test may first edit one
 * entry of the server's "config" data through appConfig. openMyAccount then logs player 10000001
 * in, marks the notifications onboarding as seen, starts the main shell, selects the profile tab
 * and waits for the security settings button. The tests cover logout closing the session with the
 * stored token and clearing it locally, hiding net loss, the game limits opening either a web page
 * with the player header or a widget, and the permanent exclusion button.
 */
package cz.garrimex.hry.user

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garrimex.hry.R
import cz.garrimex.hry.information.nav
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.information.screen
import cz.garrimex.hry.information.startMainShell
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.main.users
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import cz.garrimex.hry.web.data.UrlWithHeaders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** My Account's buttons that the backend's app config turns on and off. */
@RunWith(RobolectricTestRunner::class)
class MyAccountTest {

    private val server = StandInServer.start().apply { reset() }

    @Suppress("UNCHECKED_CAST")
    private fun appConfig(name: String) = (server.data("config")["appconfig"] as Map<String, Any?>)[name] as MutableMap<String, Any?>

    /** Opens My Account from the bottom navigation once its security settings button is shown. */
    private fun openMyAccount(): MainActivity {
        logIn(server, "10000001")
        OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)
        val activity = startMainShell(server)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.profile_screen
        runUntil { activity.screen?.view?.findViewById<View>(R.id.securitySettingsButton)?.isShown == true }
        return activity
    }

    @Test
    fun logOutClearsTheStoredPlayerAndClosesHisSession() {
        val activity = openMyAccount()
        // The token is read before logout so the close request can be matched to this session. The
        // !! fails the test if no session was stored.
        val token = users().sessionDao().getUserState().blockingGet()!!.token
        activity.screen!!.view!!.findViewById<View>(R.id.logoutButton).performClick()
        // The lambda searches the recorded requests again each time it is called, so it can serve
        // as a polling condition.
        val closed = { server.requests().any { it.path == "/sso/session/close" && it.header("X-Session-Token") == token } }
        // Waits for both the close request and the cleared local state, since either one may
        // finish first.
        runUntil { closed() && users().sessionDao().getUserState().blockingGet() == null }

        assertTrue(closed())
        assertNull(users().sessionDao().getUserState().blockingGet())
    }

    @Test
    fun theAppConfigHidesTheNetLossAndSendsTheGameLimitsToTheWebPage() {
        appConfig("netloss-display-sazkahry")["display"] = false
        val activity = openMyAccount()
        val account = activity.screen!!.view!!

        assertTrue(account.findViewById<View>(R.id.securitySettingsButton).isShown)
        assertFalse(account.findViewById<View>(R.id.netLossButton).isShown)
        account.findViewById<View>(R.id.gameLimitsButton).performClick()
        runUntil { activity.nav.currentDestination?.id == R.id.webViewLayoutId }

        assertEquals(R.id.webViewLayoutId, activity.nav.currentDestination?.id)
        // The page's headers must name the logged-in player, 10000001, under S-PlayerID.
        val page = activity.nav.currentBackStackEntry!!.arguments!!.getParcelable<UrlWithHeaders>("webArguments")!!
        assertTrue(page.url.contains("mobilni-aplikace/webview"))
        assertEquals("10000001", page.headers["S-PlayerID"])
    }

    @Test
    fun withoutTheNewLimitsSolutionTheGameLimitsOpenTheirWidget() {
        appConfig("rglimits-allapps")["newSolution"] = false
        val activity = openMyAccount()
        activity.screen!!.view!!.findViewById<View>(R.id.gameLimitsButton).performClick()
        runUntil { activity.nav.currentDestination?.id == R.id.widgetRedirectionFragment }

        assertEquals(R.id.widgetRedirectionFragment, activity.nav.currentDestination?.id)
        // The widget argument on the back stack entry identifies which widget the redirection
        // opens.
        assertEquals("rglimits", activity.nav.currentBackStackEntry!!.arguments!!.getString("widget"))
    }

    @Test
    fun thePanicButtonFlagShowsThePermanentExclusionButtonThatOpensThePermanentSelfExclusion() {
        val activity = openMyAccount()
        val button = activity.screen!!.view!!.findViewById<View>(R.id.permanentExclusionButton)
        // openMyAccount waits only for the security settings button, so this button is awaited on
        // its own before the click.
        runUntil { button.isShown }

        button.performClick()
        runUntil { activity.nav.currentDestination?.id == R.id.panicButtonPermanentExclusionFragment }
        assertEquals(R.id.panicButtonPermanentExclusionFragment, activity.nav.currentDestination?.id)
    }
}
