/*
 * Wraps one fused-provider current-location request in an RxJava Single that emits a LatLong or
 * fails. Each subscription issues a new high-accuracy request. Task failures go straight to
 * onError, while a successful but null result becomes LocationUnavailableException.
 */
package app.geolocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class CurrentLocationSource(private val context: Context) {

    private val client by lazy { LocationServices.getFusedLocationProviderClient(context) }

    /**
     * The permission lint check is suppressed, so the caller must already hold location
     * permission. A max update age of 0 rejects cached fixes and forces a new reading.
     */
    @SuppressLint("MissingPermission")
    fun observeLocation(): Single<LatLong> = Single.create { emitter ->
        val locationRequest = CurrentLocationRequest.Builder()
            .setMaxUpdateAgeMillis(0L)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()

        client
            .getCurrentLocation(locationRequest, null)
            .addOnSuccessListener(LocationResultCallback(emitter)::emitLocation)
            .addOnFailureListener(emitter::onError)
    }

    private class LocationResultCallback(private val emitter: SingleEmitter<LatLong>) {

        fun emitLocation(location: Location?) {
            if (location != null) {
                emitter.onSuccess(LatLong(location.latitude, location.longitude))
            } else {
                emitter.onError(LocationUnavailableException())
            }
        }
    }
}
