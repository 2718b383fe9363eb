package cz.garrimex.hry.main

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.chat.ChatLifecycleObserver
import app.handlers.VisibilityLifecycleObserver
import app.info.PollingLifecycleObserver
import app.lifecycle.ProviderLifecycleObserver
import app.ui.drawer.MainActivityViewModel
import app.userdata.UserEntity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import lansaro.LansaRoContentProviderEntryPoint
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionLifecycleObserver
import standin.StandInServer
import java.time.Duration

/**
 * MainActivity's shell without its layout: MainActivity cannot start yet (its start destination,
 * the games lobby, is not in the build), so this activity takes MainActivityViewModel from the
 * app's Hilt component as MainActivity's Hilt base does and adds the lifecycle observers and the
 * touch hook of MainActivity.onCreate / onUserInteraction.
 */
class MainShell : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    val viewModel by lazy { ViewModelProvider(this)[MainActivityViewModel::class.java] }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager.savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
        lifecycle.addObserver(ProviderLifecycleObserver(viewModel))
        lifecycle.addObserver(ChatLifecycleObserver(viewModel))
        lifecycle.addObserver(PollingLifecycleObserver(viewModel))
        lifecycle.addObserver(SessionLifecycleObserver(viewModel))
        lifecycle.addObserver(VisibilityLifecycleObserver(viewModel))
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        viewModel.observeUserSession()
    }
}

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

/** Lets the main looper and the app's background work run until [done] holds or 15 s pass. */
fun runUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}

fun Activity.idle() = shadowOf(Looper.getMainLooper()).idle()
