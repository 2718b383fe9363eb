/*
 * Checks that a points change the server pushes over its hub connection updates the calverioPoints
 * kept in the stored promo banner row. The test seeds 120 points, waits until the app has posted
 * to /signalr/hub, then has the server add 30 and waits for 150.
 */
package cz.garrimex.hry.main

import app.userdata.UserFlagsEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CalverioPointsTest {

    private val server = StandInServer.start().apply { reset() }

    private fun storedPoints() = users().pinDao().getPromoBanners().blockingFirst().firstOrNull()?.calverioPoints

    @Test
    fun pointsChangesPushedByTheHubAreStored() {
        logIn(server, "10000001")
        users().pinDao().savePromoBanner(UserFlagsEntity(showCalverio = true, calverioPoints = 120)).blockingAwait()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A change pushed before the app has posted to the hub would reach no connection, so the
        // test waits for that POST first.
        runUntil { server.requests().any { it.method == "POST" && it.path == "/signalr/hub" } }

        server.addCalverioPoints("10000001", 30)
        runUntil { storedPoints() == 150 }

        assertEquals(150, storedPoints())
    }
}
