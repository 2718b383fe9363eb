/*
 * Starts SplashActivity and compares the /geoblocking requests the server recorded with the
 * geoblocationUrl in the server's config data, which the remote-config fetch serves.
 */
package cz.garrimex.hry.splash

import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.splash.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Firebase Remote Config as its stand-in (ShadowRemoteConfigFetch) answers it from the backend stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    private val server = StandInServer.start().apply { reset() }

    /**
     * The blank-address test writes into this map before it starts the splash.
     */
    @Suppress("UNCHECKED_CAST")
    private val remoteConfig = server.data("config")["remoteConfig"] as MutableMap<String, Any?>

    private fun geoblockingChecks() = server.requests().filter { it.path == "/geoblocking" }.map { it.query }

    @Test
    fun theSplashChecksTheLocationAtTheAddressTheRemoteConfigGives() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        runUntil { geoblockingChecks().isNotEmpty() }

        // As an illustration, a value "{base}/geoblocking?a=1" becomes server.url("") +
        // "/geoblocking?a=1", and the recorded query "a=1" must rebuild the same address.
        val address = (remoteConfig["geoblocationUrl"] as String).replace("{base}", server.url(""))
        assertEquals(address, server.url("/geoblocking?" + geoblockingChecks().first()))
    }

    @Test
    fun aBlankGeoblockingAddressFallsBackToTheShippedOne() {
        remoteConfig["geoblocationUrl"] = " "
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // R.string.default_geoblocking_url, the repository's fallback for a blank geoblocationUrl.
        runUntil { geoblockingChecks().isNotEmpty() }

        // The shipped fallback address leads to requests with no query, unlike the configured one.
        assertTrue(geoblockingChecks().all { it == null })
    }
}
