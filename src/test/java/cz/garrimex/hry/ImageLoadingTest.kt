/*
 * Loads an image with Glide from StandInServer and checks that the request went out through
 * OkHttp, judged by its User-Agent.
 */
package cz.garrimex.hry

import android.graphics.Bitmap
import android.os.Looper
import com.bumptech.glide.Glide
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ImageLoadingTest {

    @Test
    fun imagesLoadThroughTheAppsHttpClientFromTheImageUrl() {
        val server = StandInServer.start().apply { reset() }
        val app = RuntimeEnvironment.getApplication()

        // Glide's blocking get must not run on the main thread, so the load runs on a worker while
        // this thread drives the main looper.
        val load = Executors.newSingleThreadExecutor().submit<Bitmap> {
            Glide.with(app).asBitmap().load(server.url("/web/img/banner.png")).submit().get()
        }
        // The main looper runs only when idled here, so without this loop the load could never
        // finish.
        while (!load.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val bitmap = load.get()

        assertEquals(64, bitmap.width)
        val request = server.requests().single { it.path == "/web/img/banner.png" }
        assertTrue(request.header("User-Agent").orEmpty().startsWith("okhttp"))
    }
}
