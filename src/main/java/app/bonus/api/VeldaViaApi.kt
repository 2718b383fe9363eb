/*
 * Retrofit GET of NGBonuses for a player id, with r defaulting to active_bonuses, emitting one
 * list.
 */
package app.bonus.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import cz.garrimex.activebonus.api.VeldaViaResponse

interface VeldaViaApi {

    @GET("NGBonuses")
    fun getNGBonuses(
        @Query("id") playerId: String,
        @Query("r") partition: String = "active_bonuses"
    ): Single<List<VeldaViaResponse>>
}
