package app.calverio

import cz.garrimex.hry.calverio.api.CalverioInfoResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Calverio loyalty programme on the scapi gateway.
 */
interface CalverioApi {

    @GET("calverio/{playerId}/info")
    fun getInfo(@Path("playerId") playerId: String): Single<CalverioInfoResponse>
}
