package cz.garrimex.hry.splash

import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.splash.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Firebase Remote Config on this machine: its fetch reaches no server, so the app reads what it ships. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun withoutAFetchedConfigTheSplashChecksTheLocationAtTheShippedAddress() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // R.string.default_geoblocking_url, the repository's fallback for an empty geoblocationUrl.
        runUntil { server.requests().any { it.path == "/geoblocking" } }

        assertTrue(server.requests().any { it.path == "/geoblocking" })
    }
}
