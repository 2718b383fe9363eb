package cz.garrimex.hry.main

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.ViewModelProvider
import app.ui.drawer.MainActivityViewModel
import cz.garrimex.hry.R
import app.userdata.UserEntity
import dagger.hilt.internal.GeneratedComponentManager
import lansaro.LansaRoContentProviderEntryPoint
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import standin.StandInServer
import java.time.Duration

/** MainActivity's view model, from the activity's own store and Hilt factory. */
val MainActivity.model: MainActivityViewModel get() = ViewModelProvider(this)[MainActivityViewModel::class.java]

/** The app's user database, where a login stores the player. */
fun users() = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
    as LansaRoContentProviderEntryPoint).userDatabase()

/**
 * Stores PLAYER of the stand-in as the logged-in user with a live stand-in session, as a login
 * does; the last keep-alive was KEEP_ALIVE_AGE_MS ago.
 */
fun logIn(server: StandInServer, player: String, keepAliveAgeMs: Long = 0, token: String = server.openSession(player)): UserEntity {
    val now = SystemClock.elapsedRealtime()
    val user = UserEntity("Jan", "Novák", "CZK", "cs", player, 0.0, now, token, now - keepAliveAgeMs, false)
    users().sessionDao().saveUser(user).blockingAwait()
    return user
}

/** Lets the main looper and the app's background work run until [done] holds or [timeoutMs] pass. */
fun runUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}

/**
 * Like [runUntil], but looks at [done] after each task of the main looper, for what shows only a while, such as a
 * snackbar. Robolectric runs a chain of frames (the lobby's smooth scroll, an animation) whole within one idle and
 * moves its clock on by a frame for each, so a snackbar could show and time out between two looks of [runUntil].
 * [timeoutMs] counts only the waits while no task is due: on a busy machine such a chain takes many seconds.
 */
fun runUntilSeen(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    var waitedMs = 0L
    while (!done() && waitedMs < timeoutMs) {
        if (!looper.isIdle) {
            looper.runOneTask()
        } else {
            Thread.sleep(100)
            waitedMs += 100
            ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        }
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun MainActivity.destination() = navController.currentDestination?.id

fun MainActivity.snackbarText(): String? =
    window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** Moves to another screen and back, as a user does, until [done]: each screen change hands out the pop-up queue's next entry. */
fun MainActivity.moveAround(done: () -> Boolean) {
    repeat(3) {
        if (done()) return
        navController.navigate(R.id.reportsDestination)
        runUntil(2_000, done)
        if (done()) return
        navController.popBackStack(R.id.homeDestinationId, false)
        runUntil(2_000, done)
    }
}

/** The semantics nodes of the first Compose view under [root]. */
fun composeNodes(root: android.view.View): List<androidx.compose.ui.semantics.SemanticsNode> {
    fun find(v: android.view.View): androidx.compose.ui.platform.ComposeView? = when (v) {
        is androidx.compose.ui.platform.ComposeView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    val owner = (find(root)!!.getChildAt(0) as androidx.compose.ui.platform.ViewRootForTest).semanticsOwner
    fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
        listOf(n) + n.children.flatMap { all(it) }
    return all(owner.unmergedRootSemanticsNode)
}

fun composeTexts(root: android.view.View) = composeNodes(root).flatMap {
    it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.map { text -> text.text }
}

/** The lobby's marketing-consent prompt was shown a moment ago, so it does not open over a test's screens. */
fun consentPromptShownNow() {
    RuntimeEnvironment.getApplication().getSharedPreferences("gdpr_repository", 0).edit()
        .putLong("web_marketing_last_shown", System.currentTimeMillis()).commit()
}
