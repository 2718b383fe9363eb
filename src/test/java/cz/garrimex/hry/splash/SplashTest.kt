package cz.garrimex.hry.splash

import android.os.Looper
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.splash.activity.SplashActivity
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
class SplashTest {

    @Test
    fun splashChecksUpdateAndBannerThenOpensTheMainShell() {
        val server = StandInServer.start()
        server.reset()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val deadline = System.currentTimeMillis() + 15_000
        var next = shadowOf(splash).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(splash).nextStartedActivity
        }

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(server.requests().any { it.path.contains("appconfig/update-sazkahry") })
        assertTrue(server.requests().any { it.path.contains("appconfig/splashscreen") })
    }
}
