/*
 * Checks what the application's start leaves behind under Robolectric: services injected into App,
 * flags and global handlers set, and the device security provider run without its native library.
 * Robolectric creates the application from the manifest before each test, so App.onCreate has
 * already run when a test reads it.
 */
package cz.garrimex.hry

import android.content.Intent
import android.net.Uri
import app.utils.ErrorReporter
import com.lormeto.cyfsecurity.CYFWebViewService
import com.lormeto.cyfsecurity.SensorDataBuilder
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
        // The cast fails at once if the manifest names another application class.
        val app = RuntimeEnvironment.getApplication() as App

        assertNotNull(app.trackingDataManager)
        assertNotNull(app.apiLogger)
        assertTrue(TrackingPreferences(app).isAdformMigrationDone)
        // Errors that RxJava cannot deliver to a subscriber go to ErrorReporter globally.
        assertTrue(RxJavaPlugins.getErrorHandler() is ErrorReporter)
        assertEquals(Logger.Level.OFF, Logger.level)
        assertEquals(R.string.biometry_dialog_title,
            BiometricAuthentication.biometricDialogResources.strings?.title)
    }

    @Test
    fun theDeviceSecurityProviderRunsAtStartWithoutItsNativeLibrary() {
        val app = RuntimeEnvironment.getApplication()

        // Android creates the declared provider before App.onCreate; the SDK's native library is not in this build.
        assertEquals("", app.contentResolver.getType(Uri.parse("content://cz.garrimex.hry.cyfsecurity.init")))
        // The failed load is recorded in a flag, and the application still finished starting,
        // since the provider query above returned.
        assertTrue(SensorDataBuilder.libraryLoadFailed)
        // Declared, but nothing in the app starts the service.
        assertNotNull(app.packageManager.resolveService(Intent(app, CYFWebViewService::class.java), 0))
    }
}
