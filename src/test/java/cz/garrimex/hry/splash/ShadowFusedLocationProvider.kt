package cz.garrimex.hry.splash

import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for Google Play services' fused location provider, which does not run under
 * Robolectric: a Robolectric shadow of the fused client (`zzbi` in play-services-location 21,
 * what `LocationServices.getFusedLocationProviderClient` builds) whose `getCurrentLocation`
 * answers the device's GPS location as Robolectric's `ShadowLocationManager` holds it, and fails
 * when it holds none.
 */
@Implements(className = "com.google.android.gms.internal.location.zzbi", isInAndroidSdk = false)
class ShadowFusedLocationProvider {
    @Implementation
    fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> {
        val location = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
            .getLastKnownLocation(LocationManager.GPS_PROVIDER)
        return if (location != null) Tasks.forResult(location) else Tasks.forException(IllegalStateException("No location"))
    }
}
