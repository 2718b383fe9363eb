/*
 * Reverse-geocodes a point; callers see only success or an HTTP failure, never a body.
 */
package app.geolocation

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationApi {

    @GET("rgeocode")
    fun reverseGeocode(
        @Query("lon") longitude: Double,
        @Query("lat") latitude: Double,
    ): Completable
}
