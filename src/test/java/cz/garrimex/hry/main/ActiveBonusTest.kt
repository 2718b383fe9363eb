/*
 * Checks that logging in asks the server for the player's active bonuses only while the
 * active-bonus banner config is turned on. logInAfterStart builds MainActivity, waits for the
 * appconfig request, logs the player in and waits for the self-exclusion request. It then pauses
 * and idles, so the bonus request has had a chance to go out before asked inspects the request
 * log.
 */
package cz.garrimex.hry.main

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ActiveBonusTest {

    private val server = StandInServer.start().apply { reset() }

    /**
     * Matches against each request's whole string form, so the text may appear anywhere in it.
     */
    private fun asked(path: String) = server.requests().any { it.toString().contains(path) }

    /** Starts MainActivity, lets it store the banner configuration, then logs PLAYER in. */
    private fun logInAfterStart(player: String) {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil { asked("appconfig/active-bonus-notification-sazkahry") }
        // Fixed pause so the fetched configuration can be stored before the login.
        Thread.sleep(500)
        logIn(server, player)
        // The self-exclusion request marks the login flow as under way.
        runUntil { asked("getplayerselfexclusion") }
        Thread.sleep(1000)
        idle()
    }

    @Test
    fun aLoginLooksForThePlayersActiveBonusesWhileTheBannerIsTurnedOn() {
        logInAfterStart("10000001")
        // The request must name the player and the active_bonuses value.
        assertTrue(asked("NGBonuses?id=10000001&r=active_bonuses"))
    }

    @Test
    fun aTurnedOffBannerLooksForNothing() {
        // Changed before the activity starts, so the fetched config reports the banner as off.
        @Suppress("UNCHECKED_CAST")
        ((server.data("config")["appconfig"] as Map<String, Any?>)["active-bonus-notification-sazkahry"]
            as MutableMap<String, Any?>)["isTurnedOn"] = false
        logInAfterStart("10000001")
        // Any NGBonuses request at all fails the test.
        assertFalse(asked("NGBonuses"))
    }
}
