package cz.garrimex.hry.promo

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.base2.ActionDirections
import cz.garrimex.hry.R
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.consentPromptShownNow
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app's main activity as its launcher hands over to it; the notifications onboarding
 * and the lobby's marketing-consent prompt, which open over screens on first use, were seen before.
 */
fun startMain(): MainActivity {
    OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)
    consentPromptShownNow()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Opens the login screen and logs in with EMAIL and PASSWORD as a player types them. */
fun MainActivity.logInOnTheLoginScreen(email: String, password: String) {
    navController.navigate(ActionDirections.toLogin())
    runUntil { findViewById<EditText>(R.id.emailInput) != null }
    findViewById<EditText>(R.id.emailInput).setText(email)
    findViewById<EditText>(R.id.passwordInput).setText(password)
    runUntil { findViewById<TextView>(R.id.loginButton).isEnabled }
    findViewById<TextView>(R.id.loginButton).performClick()
}

/** The destination the main nav host shows now. */
fun MainActivity.shown(): Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

/** The views of type V in this view's tree, in drawing order. */
inline fun <reified V : View> View.all(): List<V> = tree().filterIsInstance<V>().toList()

/** This view and the views under it, in drawing order. */
fun View.tree(): Sequence<View> =
    sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.tree() } ?: emptySequence())
