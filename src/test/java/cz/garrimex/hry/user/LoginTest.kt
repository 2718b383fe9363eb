/*
 * Drives the e-mail and password login of MainActivity under Robolectric against StandInServer,
 * and checks where navigation ends and which requests were made. The fields run in declaration
 * order: they reset the server, mark the notifications onboarding as seen and build the activity,
 * so startup already talks to fresh server data. logIn then navigates to the login form, fills it
 * and clicks the button once it is enabled. A correct login must reach the onboarding screen after
 * the login, player-details, restrictions and player-info calls. A rejected login must stay on the
 * login screen and show the server's own message in a snackbar.
 */
package cz.garrimex.hry.user

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base2.ActionDirections
import cz.garrimex.hry.R
import cz.garrimex.hry.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val server = StandInServer.start().apply { reset() }
    // the notifications onboarding that the queue shows after a first login was seen before
    private val onboardingSeen = cz.garrimex.hry.notificationsonboarding.OnboardingPreferences(
        org.robolectric.RuntimeEnvironment.getApplication()).notShowOnboarding(false)
    /**
     * The activity is built after the server reset and the onboarding flag, because Kotlin
     * initializes properties in declaration order and the activity starts working as soon as
     * setup() runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val navController: NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController

    /**
     * Polls done in a loop. Each pass sleeps 100 ms of real time so background work can progress,
     * then advances the main looper by 600 ms of Robolectric time so posted and delayed tasks run.
     * After 15 s of real time it returns without failing, so every test checks its outcome with an
     * assertion afterwards.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
    }

    private fun logIn(email: String, password: String) {
        navController.navigate(ActionDirections.toLogin())
        // The login screen appears only after navigation is processed, so the fields are looked up
        // once emailInput exists. The click waits until the button reports itself enabled.
        runUntil { activity.findViewById<EditText>(R.id.emailInput) != null }
        activity.findViewById<EditText>(R.id.emailInput).setText(email)
        activity.findViewById<EditText>(R.id.passwordInput).setText(password)
        runUntil { activity.findViewById<TextView>(R.id.loginButton).isEnabled }
        activity.findViewById<TextView>(R.id.loginButton).performClick()
    }

    /**
     * Searches the whole decor view for Material's snackbar_text id and returns null while no
     * snackbar is shown.
     */
    private fun snackbarText() =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun rightCredentialsOpenASessionAndStoreThePlayer() {
        logIn("jan.novak@example.cz", "Heslo123")
        runUntil { navController.currentDestination?.id != R.id.loginFragment }

        assertEquals(R.id.onboardingScreenFragment, navController.currentDestination?.id) // a first login offers PIN login
        assertTrue(server.requests().any { it.path == "/sso/login" })
        assertTrue(server.requests().any { it.path.endsWith("GetPlayerDetails") })
        assertTrue(server.requests().any { it.path == "/sso/restrictions" })
        assertTrue(server.requests().any { it.path.endsWith("PLAYERINFO") && it.query.contains("playerinfo") })
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStaysOnTheLogin() {
        logIn("jan.novak@example.cz", "Spatne123")
        runUntil { snackbarText() != null }

        assertEquals("Access denied", snackbarText())
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun anErrorCodeThatTheAppDoesNotListStillShowsTheServersError() {
        // The casts are unchecked because server.data returns untyped maps. The edits give the
        // "suspended" state error code 150010 and put the first player into that state before
        // logging in. The assertion expects the server's message text to be shown unchanged.
        val players = server.data("players")
        (players["stateErrors"] as MutableMap<String, Any?>)["suspended"] = 150010
        (players["players"] as List<MutableMap<String, Any?>>)[0]["state"] = "suspended"
        logIn("jan.novak@example.cz", "Heslo123")
        runUntil { snackbarText() != null }

        assertEquals("Account suspended", snackbarText())
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)
    }

    @Test
    fun aPlayerWithTwoFactorLoginEntersTheTextedCodeToLogIn() {
        logIn("eva.dvorakova@example.cz", "Heslo456")
        val otpPhone = activity.findViewById<TextView>(R.id.otpPhoneText)
        // The phone number is asserted in its masked form, exactly as the screen shows it.
        runUntil { otpPhone.isShown }
        assertTrue(otpPhone.text.contains("+420 602 *** 222"))

        activity.findViewById<EditText>(R.id.editText).setText("654321")
        runUntil { activity.findViewById<TextView>(R.id.loginButton).isEnabled }
        activity.findViewById<TextView>(R.id.loginButton).performClick()
        runUntil { navController.currentDestination?.id != R.id.loginFragment }

        assertEquals(R.id.onboardingScreenFragment, navController.currentDestination?.id) // a first login offers PIN login
        // The last /sso/login request must carry the typed code, so entering the code sends a
        // further login call rather than using another path.
        assertTrue(server.requests().last { it.path == "/sso/login" }.body.contains("654321"))
    }
}
