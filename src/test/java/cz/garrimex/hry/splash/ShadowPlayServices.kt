package cz.garrimex.hry.splash

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Google Play services as a device with them reports, while a test sets [present] (and clears it after); otherwise the
 * library's own check (which finds none under Robolectric). Listed in robolectric.properties: a test's
 * own @Config(shadows) would start a second sandbox, where the app's native library cannot load again.
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @RealObject
    private lateinit var real: GoogleApiAvailability

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int =
        if (present) ConnectionResult.SUCCESS else reflector(Real::class.java, real).isGooglePlayServicesAvailable(context)

    @ForType(GoogleApiAvailability::class)
    interface Real {
        @Direct
        fun isGooglePlayServicesAvailable(context: Context): Int
    }

    companion object {
        var present = false
    }
}
