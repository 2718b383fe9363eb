/*
 * Drives PIN and fingerprint login through MainActivity under Robolectric against StandInServer.
 * The fields run in order: they reset the server, mark the notifications onboarding and the
 * consent prompt as seen, make the biometric manager report no biometrics, then build the
 * activity. The helpers build on each other. logIn fills the e-mail form. choosePin accepts the
 * PIN offer and types the PIN twice. setUpPin waits for home, and openPinLogin opens the login
 * that an activated device shows as a keyboard. The tests check the activation request, signed PA
 * logins with possession_knowledge or possession_biometry, the fingerprint switches, wrong-PIN
 * counting, changing the PIN and blocking after five wrong checks.
 */
package cz.garrimex.hry.user

import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base2.ActionDirections
import cz.garrimex.hry.R
import cz.garrimex.hry.information.withText
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.consentPromptShownNow
import cz.garrimex.hry.main.model
import cz.garrimex.hry.main.runUntilSeen
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import cz.garrimex.hry.settings.SettingsFragmentDirections
import cz.garrimex.hry.user.model.PinFlowType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class PinLoginTest {

    private val server = StandInServer.start().apply { reset() }
    // the notifications onboarding that the queue shows after a first login was seen before
    private val onboardingSeen = OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)
    private val consentPromptShown = consentPromptShownNow()
    // a device without biometrics unless a test gives it a fingerprint
    private val biometrics = Shadow.extract<ShadowBiometricManager>(
        RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).apply { setCanAuthenticate(false) }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
    private val navController: NavController = host.navController

    /** Runs the app until [done]; the bonus pop-up that a login brings is closed with back whenever it opens. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            if (navController.currentDestination?.id == R.id.startScreen) navController.popBackStack()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
    }

    /**
     * The primary navigation fragment of the nav host is the current destination. Its view is null
     * between transitions, so find returns null instead of throwing.
     */
    private fun screen(): View? = host.childFragmentManager.primaryNavigationFragment?.view

    private fun <T : View> find(id: Int): T? = screen()?.findViewById(id)

    private fun typePin(pin: String) {
        // The list is indexed by digit, and it - '0' turns a character into its index: '5' - '0' =
        // 5 selects buttonKeyboard5. The method waits until all ten keys exist, clicks one key per
        // character, then idles the main looper once so the last digit is handled.
        val keys = listOf(R.id.buttonKeyboard0, R.id.buttonKeyboard1, R.id.buttonKeyboard2, R.id.buttonKeyboard3,
            R.id.buttonKeyboard4, R.id.buttonKeyboard5, R.id.buttonKeyboard6, R.id.buttonKeyboard7,
            R.id.buttonKeyboard8, R.id.buttonKeyboard9)
        runUntil { keys.all { find<View>(it) != null } }
        pin.forEach { find<View>(keys[it - '0'])!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the Compose button whose text is LABEL on the current screen. */
    private fun tapText(label: String): Boolean {
        // roots walks every view under the decor view. Only Compose hosts (ViewRootForTest) are
        // kept, and their unmerged semantics trees are flattened, so a Text node is found on its
        // own node rather than merged into its button.
        fun roots(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        val all = roots(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        var node = all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } ?: return false
        // Climbs from the text node to the nearest ancestor that has OnClick. It returns false
        // when there is none, as it does when no node has the label, so callers can retry inside
        // runUntil.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    private fun logIn(email: String, password: String) {
        navController.navigate(ActionDirections.toLogin())
        runUntil { find<EditText>(R.id.emailInput) != null }
        find<EditText>(R.id.emailInput)!!.setText(email)
        find<EditText>(R.id.passwordInput)!!.setText(password)
        runUntil { find<TextView>(R.id.loginButton)!!.isEnabled }
        find<TextView>(R.id.loginButton)!!.performClick()
    }

    /** Logs in with e-mail and password, accepts the PIN offer and chooses PIN twice. */
    private fun choosePin(pin: String) {
        logIn("jan.novak@example.cz", "Heslo123")
        // && runs tapText only while the onboarding screen is current. tapText returns true only
        // after clicking, so the loop ends after a single tap.
        runUntil { navController.currentDestination?.id == R.id.onboardingScreenFragment && tapText("NASTAVIT PIN") }
        runUntil { find<View>(R.id.keyboard_view) != null }
        typePin(pin)
        // The repeated PIN is typed only once the subtitle is fully opaque again.
        runUntil { find<TextView>(R.id.subtitle_text)?.alpha == 1f }
        typePin(pin)
    }

    private fun setUpPin(pin: String) {
        choosePin(pin)
        runUntil { navController.currentDestination?.id == R.id.homeDestinationId }
    }

    private fun openPinLogin() {
        navController.navigate(ActionDirections.toLogin())
        runUntil { find<View>(R.id.loginKeyboardView) != null }
    }

    @Test
    fun afterTheFirstLoginTheChosenPinActivatesTheDevice() {
        setUpPin("2580")

        assertEquals(R.id.homeDestinationId, navController.currentDestination?.id)
        assertEquals("Přihlašování PINem je zapnuté.", ShadowToast.getTextOfLatestToast())
        // The activation body must name player 10000001, the player the e-mail login opened.
        assertTrue(server.requests().any { it.path == "/privevik/pa/activation/create" && it.body.contains("\"PlayerId\":\"10000001\"") })
    }

    @Test
    fun theActivatedDeviceLogsInWithItsPin() {
        setUpPin("2580")
        openPinLogin()
        typePin("2580")
        runUntil { navController.currentDestination?.id == R.id.homeDestinationId }

        assertEquals(R.id.homeDestinationId, navController.currentDestination?.id)
        val signed = server.requests().last { it.path == "/sso/pa/login" }
        // A PIN login must be signed with the possession_knowledge signature type in the PriveVik
        // authorization header.
        assertTrue(signed.header("X-PriveVik-Authorization")!!.contains("signature_type=\"possession_knowledge\""))
    }

    /** On a device with a fingerprint, chooses PIN 2580 and turns the fingerprint on where the onboarding offers it. */
    private fun choosePinAndAddTheFingerprint() {
        // All three settings are made before choosePin, so the onboarding after the PIN offers the
        // fingerprint screen.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        biometrics.setCanAuthenticate(true)
        choosePin("2580")
        runUntil { navController.currentDestination?.id == R.id.biometryFragment && tapText("ZAPNOUT OTISK PRSTU") }
        runUntil { navController.currentDestination?.id == R.id.homeDestinationId }
    }

    @Test
    fun aDeviceWithAFingerprintAddsItAfterThePinAndThenLogsInWithIt() {
        choosePinAndAddTheFingerprint()
        // Adding the fingerprint must have made a vault unlock request.
        assertTrue(server.requests().any { it.path == "/privevik/pa/vault/unlock" })

        openPinLogin()
        // On a device with the fingerprint added, opening the login shows a biometric prompt. The
        // shadow then completes it successfully.
        runUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        runUntil { navController.currentDestination?.id == R.id.homeDestinationId }

        assertEquals(R.id.homeDestinationId, navController.currentDestination?.id)
        val signed = server.requests().last { it.path == "/sso/pa/login" }
        assertTrue(signed.header("X-PriveVik-Authorization")!!.contains("signature_type=\"possession_biometry\""))
    }

    @Test
    fun withAutomaticLoginTurnedOnTheNextAppStartAsksForTheFingerprintAndLogsIn() {
        choosePinAndAddTheFingerprint()
        navController.navigate(R.id.settingsDestination)
        // The lambda looks the switch up again on each call, so it follows the current settings
        // view rather than holding one instance.
        val automatic = { screen()?.withText("Automatic login with biometrics") as CompoundButton? }
        runUntil { automatic()?.isShown == true }
        automatic()!!.performClick()
        assertTrue(automatic()!!.isChecked)
        navController.navigate(R.id.profile_screen)
        runUntil { find<View>(R.id.logoutButton)?.isShown == true }
        find<View>(R.id.logoutButton)!!.performClick()
        // The second MainActivity is built only after the session close is recorded, so its start
        // begins logged out.
        runUntil { server.requests().any { it.path == "/sso/session/close" } }

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // This waits on the new activity's biometrySuccessEvent, because runUntil's pop-up
        // handling uses the first activity's navController.
        runUntil { next.model.biometrySuccessEvent.value != null }

        assertEquals(R.id.homeDestinationId, next.navController.currentDestination?.id)
        val signed = server.requests().last { it.path == "/sso/pa/login" }
        assertTrue(signed.header("X-PriveVik-Authorization")!!.contains("signature_type=\"possession_biometry\""))
    }

    @Test
    fun theSettingsSwitchAddsTheFingerprintAfterThePinCheckAndTheLoginOffersIt() {
        setUpPin("2580")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        biometrics.setCanAuthenticate(true)
        navController.navigate(R.id.settingsDestination)
        runUntil { screen()?.withText("Log in with a fingerprint")?.isShown == true }
        val fingerprint = screen()!!.withText("Log in with a fingerprint") as CompoundButton
        assertFalse(fingerprint.isChecked)
        // the sensor's label goes on this switch, not on the marketing notifications' one
        assertNotNull(screen()!!.withText("Marketing notifications"))

        // The switch first opens a PIN check on keyboardView, which is a different id from
        // keyboard_view used to choose a PIN and loginKeyboardView used to log in. Only after that
        // does it reach the biometry screen, then it returns to settings.
        fingerprint.performClick()
        runUntil { find<View>(R.id.keyboardView) != null }
        typePin("2580")
        runUntil { navController.currentDestination?.id == R.id.biometryFragment && tapText("ZAPNOUT OTISK PRSTU") }
        runUntil { navController.currentDestination?.id == R.id.settingsDestination && screen() != null }
        assertTrue((screen()!!.withText("Log in with a fingerprint") as CompoundButton).isChecked)

        openPinLogin()
        runUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    @Test
    fun aWrongPinIsCountedByTheServerAndShowsTheAttemptsLeft() {
        setUpPin("2580")
        openPinLogin()
        typePin("1111")
        val attempts = { find<TextView>(R.id.remainingAttempts)?.text?.toString() }
        // The spaces around 4 stop the check from matching a 4 inside a longer number. After one
        // wrong PIN, the text must show 4 attempts left.
        runUntil { attempts()?.contains(" 4 ") == true }

        assertTrue(attempts()!!.contains(" 4 "))
        assertEquals(R.id.simpleLoginFragment, navController.currentDestination?.id)
    }

    @Test
    fun theCurrentPinUnlocksChoosingANewOneThatThenLogsIn() {
        setUpPin("2580")
        // The check uses keyboardView, and the new PIN is then chosen on keyboard_view and typed
        // twice, like the first one.
        navController.navigate(SettingsFragmentDirections.actionToCheckPin(PinFlowType.CHANGE_PASSWORD))
        runUntil { find<View>(R.id.keyboardView) != null }
        typePin("2580")
        runUntil { find<View>(R.id.keyboard_view) != null }
        typePin("1357")
        runUntil { find<TextView>(R.id.subtitle_text)?.alpha == 1f }
        typePin("1357")
        runUntil { ShadowToast.getTextOfLatestToast() == "PIN byl změněn." }
        assertEquals("PIN byl změněn.", ShadowToast.getTextOfLatestToast())

        openPinLogin()
        typePin("1357")
        runUntil { navController.currentDestination?.id == R.id.homeDestinationId }
        assertEquals(R.id.homeDestinationId, navController.currentDestination?.id)
    }

    @Test
    fun fiveWrongPinsOnTheCheckBlockTheActivationAndLogOut() {
        setUpPin("2580")
        navController.navigate(SettingsFragmentDirections.actionToCheckPin(PinFlowType.CHANGE_PASSWORD))
        runUntil { find<View>(R.id.keyboardView) != null }
        // Each attempt waits until the activation status requests exceed attempt + 1, so attempt 0
        // waits for at least 2 and attempt 4 for at least 6. Each wrong PIN is therefore seen by
        // the server before the next one is typed.
        repeat(5) { attempt ->
            typePin("1111")
            runUntil { server.requests().count { it.path == "/privevik/pa/activation/status" } > attempt + 1 }
            find<View>(R.id.buttonKeyboardBack)?.performClick()
        }
        val snackbar = { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        runUntilSeen { snackbar() != null }
        assertEquals("PIN byl zablokován. Přihlaste se e-mailem a heslem.", snackbar())
        runUntil { server.requests().any { it.path == "/sso/session/close" } }

        assertTrue(server.requests().any { it.path == "/sso/session/close" })
        // After the block and logout, the login route must open the e-mail form on loginFragment
        // instead of the PIN keyboard.
        navController.navigate(ActionDirections.toLogin())
        runUntil { find<EditText>(R.id.emailInput) != null }
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)
    }
}
