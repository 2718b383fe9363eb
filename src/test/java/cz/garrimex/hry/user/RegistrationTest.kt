package cz.garrimex.hry.user

import android.content.Intent
import android.content.pm.PackageInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.base2.ActionDirections
import cz.garrimex.hry.R
import cz.garrimex.hry.main.consentPromptShownNow
import cz.garrimex.hry.main.destination
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import cz.garrimex.hry.promo.shown
import cz.garrimex.hry.promo.startMain
import cz.garrimex.hry.user.ui.registration.RegistrationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    /**
     * Declared first so the server is running and reset before the init block and the activity
     * below are set up.
     */
    private val server = StandInServer.start().apply { reset() }

    init {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        // Passing false marks the notifications onboarding as already seen, so it does not come up
        // over the login screen.
        OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)
        consentPromptShownNow()
    }

    /**
     * Initialized after the init block, so the activity starts with the WebView package and
     * onboarding preference already set.
     */
    private val activity = startMain()

    /**
     * Null until navigation has reached RegistrationFragment and its view is inflated, which is
     * why callers poll it rather than read it once.
     */
    private fun web() = (activity.shown() as? RegistrationFragment)?.view?.findViewById<WebView>(R.id.registration_web)

    private fun loadedPage(): ShadowWebView {
        // The second web() call below relies on this wait; if runUntil gives up with the fragment
        // still absent, the !! throws.
        runUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        return shadowOf(web()!!)
    }

    private fun openLogin() {
        activity.navController.navigate(ActionDirections.toLogin())
        // The register button appearing marks the login screen as ready for the taps and typing in
        // the tests.
        runUntil { activity.findViewById<TextView>(R.id.registerButton) != null }
    }

    @Test
    fun aGuestTapsSignUpOnTheLoginAndTheRegistrationPageLoads() {
        openLogin()
        activity.findViewById<TextView>(R.id.registerButton).performClick()
        val page = loadedPage()

        // The registration config request must have gone out, since its answer decides between the
        // web view and the browser, as the third test shows.
        assertTrue(server.requests().any { it.path.endsWith("appconfig/registration-sazkahry") })
        assertEquals(server.url("/registrace?appid=com.example.app&appversion=1.1.42.51_WEB&mobileview=true"), page.lastLoadedUrl)
        assertEquals(emptyMap<String, String>(), page.lastAdditionalHttpHeaders) // a guest has no session to hand over
    }

    @Test
    fun aTemporaryAccountsLoginHandsItsSessionToTheRegistrationPage() {
        openLogin()
        activity.findViewById<EditText>(R.id.emailInput).setText("tomas.cerny@example.cz")
        activity.findViewById<EditText>(R.id.passwordInput).setText("Heslo000")
        runUntil { activity.findViewById<TextView>(R.id.loginButton).isEnabled }
        activity.findViewById<TextView>(R.id.loginButton).performClick()
        val page = loadedPage()

        val details = server.requests().last { it.path.endsWith("GetPlayerDetails") }
        // The session token must be the same one the app sent on its latest GetPlayerDetails
        // request, so the page continues that session rather than starting another.
        assertEquals(mapOf("S-PlayerID" to "10000005", "S-SessionToken" to details.header("X-Session-Token")), page.lastAdditionalHttpHeaders)
    }

    @Test
    fun whenTheConfigSaysBrowserTheRegistrationOpensThereAndTheDialogCloses() {
        @Suppress("UNCHECKED_CAST")
        (server.data("config")["appconfig"] as MutableMap<String, Any?>)["registration-sazkahry"] = mapOf("open_in" to "browser")
        openLogin()
        activity.findViewById<TextView>(R.id.registerButton).performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Unlike the in-app URL, this one carries neodl=login and has no mobileview=true.
        assertEquals(server.url("/registrace?neodl=login&appid=com.example.app&appversion=1.1.42.51_WEB"), browser.dataString)
        // After handing off to the browser the app stays on the login screen.
        assertEquals(R.id.loginFragment, activity.destination())
    }
}
