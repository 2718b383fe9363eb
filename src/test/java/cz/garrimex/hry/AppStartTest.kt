package cz.garrimex.hry

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun onCreateInjectsTheAppThroughTheComponent() {
        val app = RuntimeEnvironment.getApplication() as App

        assertNotNull(app.trackingDataManager)
        assertNotNull(app.apiLogger)
        assertNotNull(app.trackingMigrationHandler)
    }
}
