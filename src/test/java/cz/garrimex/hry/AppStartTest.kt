package cz.garrimex.hry

import app.utils.ErrorReporter
import com.dorsalin.sdk.util.Logger
import io.getlime.security.privevik.biometry.BiometricAuthentication
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.TrackingPreferences

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun onCreateInjectsTheAppAndSetsUpItsServices() {
        val app = RuntimeEnvironment.getApplication() as App

        assertNotNull(app.trackingDataManager)
        assertNotNull(app.apiLogger)
        assertTrue(TrackingPreferences(app).isAdformMigrationDone)
        assertTrue(RxJavaPlugins.getErrorHandler() is ErrorReporter)
        assertEquals(Logger.Level.OFF, Logger.level)
        assertEquals(R.string.biometry_dialog_title,
            BiometricAuthentication.biometricDialogResources.strings?.title)
    }
}
