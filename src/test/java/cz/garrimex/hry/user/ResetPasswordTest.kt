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
class ResetPasswordTest {

    private val server = StandInServer.start().apply { reset() }
    // the notifications onboarding that the queue shows after a first login was seen before
    private val onboardingSeen = cz.garrimex.hry.notificationsonboarding.OnboardingPreferences(
        org.robolectric.RuntimeEnvironment.getApplication()).notShowOnboarding(false)
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val navController: NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
    }

    private fun <T : TextView> view(id: Int): T = activity.findViewById(id)

    /** Logs in the player whose account asks for a new password and fills the reset form. */
    private fun openResetAndFill(code: String, newPassword: String) {
        navController.navigate(ActionDirections.toLogin())
        runUntil { activity.findViewById<EditText>(R.id.emailInput) != null }
        view<EditText>(R.id.emailInput).setText("petr.svoboda@example.cz")
        view<EditText>(R.id.passwordInput).setText("Stare123!")
        runUntil { view<TextView>(R.id.loginButton).isEnabled }
        view<TextView>(R.id.loginButton).performClick()
        runUntil { activity.findViewById<EditText>(R.id.newPasswordInput) != null }

        assertTrue(view<TextView>(R.id.subtitleText).text.contains("+420 603 *** 333"))
        view<EditText>(R.id.editText).setText(code)
        view<EditText>(R.id.newPasswordInput).setText(newPassword)
        view<EditText>(R.id.repeatPasswordInput).setText(newPassword)
        runUntil { view<TextView>(R.id.continueButton).isEnabled }
        view<TextView>(R.id.continueButton).performClick()
    }

    @Test
    fun theTextedCodeAndANewPasswordLogThePlayerIn() {
        openResetAndFill("111222", "NoveHeslo1!")
        runUntil { navController.currentDestination?.id == R.id.homeDestinationId }

        assertEquals(R.id.homeDestinationId, navController.currentDestination?.id)
        val reset = server.requests().last { it.path == "/sso/login" }.body
        assertTrue(reset.contains("\"oneTimePassword\":\"111222\"") && reset.contains("\"newPassword\":\"NoveHeslo1!\""))
    }

    @Test
    fun aWrongCodeIsShownAndClearedAndTheScreenStays() {
        openResetAndFill("999999", "NoveHeslo1!")
        val snackbar = { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        runUntil { snackbar() != null }

        assertEquals("Incorrect one-time password", snackbar()?.text.toString())
        assertEquals("", view<EditText>(R.id.editText).text.toString())
        assertEquals(R.id.resetPasswordFragment, navController.currentDestination?.id)
    }
}
