package cz.garrimex.hry.information

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cz.garrimex.hry.R
import cz.garrimex.hry.main.consentPromptShownNow
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.runUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/**
 * The main shell as the launcher opens it, without the soft info message the polling would show
 * and, unless [consentPrompt], with the lobby's marketing-consent prompt shown a moment ago.
 */
fun startMainShell(server: StandInServer, consentPrompt: Boolean = false): MainActivity {
    @Suppress("UNCHECKED_CAST")
    (server.data("cms")["infoMessages"] as MutableMap<String, Any?>)["inAppMessage"] = null
    if (!consentPrompt) {
        consentPromptShownNow()
    }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment

val MainActivity.nav: NavController get() = navHost.navController

/** The screen the main shell shows now, or the dialog open over it. */
val MainActivity.screen: Fragment?
    get() = navHost.childFragmentManager.run { fragments.lastOrNull { it is DialogFragment } ?: primaryNavigationFragment }

/** Navigates to [id] and waits until its screen is shown. */
fun MainActivity.open(id: Int): Fragment {
    nav.navigate(id)
    runUntil { nav.currentDestination?.id == id && screen?.view != null && screen!!.javaClass.name == (nav.currentDestination as? androidx.navigation.fragment.FragmentNavigator.Destination)?.className }
    return screen!!
}

private fun Fragment.nodes(): List<SemanticsNode> =
    ((view as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

/** The texts a Compose screen shows. */
fun Fragment.texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps the clickable element of a Compose screen that shows [text]. */
fun Fragment.tap(text: String) {
    nodes().first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in node.config
    }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The view under this one that shows [text]. */
fun android.view.View.withText(text: String): android.view.View? = when {
    this is android.widget.TextView && this.text.toString() == text -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Lets an app (the mail app) answer [intent]'s action and scheme. */
fun MainActivity.installAppFor(action: String, scheme: String) {
    val filter = android.content.IntentFilter(action).apply { addDataScheme(scheme); addCategory(android.content.Intent.CATEGORY_DEFAULT) }
    val component = android.content.ComponentName("mail.app", "mail.app.Compose")
    org.robolectric.Shadows.shadowOf(packageManager).apply { addActivityIfNotPresent(component); addIntentFilterForActivity(component, filter) }
}
