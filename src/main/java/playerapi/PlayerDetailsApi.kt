/*
 * Retrofit GET to GetPlayerDetails that sends the session token as a header and playerID as a
 * query parameter, and emits one RxJava Single.
 */
package playerapi

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import cz.garrimex.lansaro.playerdetails.PlayerDetailsResponse

interface PlayerDetailsApi {
    @GET("GetPlayerDetails")
    fun getPlayerDetails(
        @Header("X-Session-Token") sessionToken: String,
        @Query("playerID") playerId: String
    ): Single<PlayerDetailsResponse>
}
