/*
 * Fetches the total jackpot from jackpots/total, resolved against the Retrofit base URL.
 */
package app.jackpot

import io.reactivex.rxjava3.core.Single
import cz.garrimex.hry.jackpots.api.model.TotalJackpotResponse
import retrofit2.http.GET

interface TotalJackpotApi {
    @GET("jackpots/total")
    fun getTotalJackpot(): Single<TotalJackpotResponse>
}
