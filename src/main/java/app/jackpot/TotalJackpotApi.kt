package app.jackpot

import Cd.w_2
import cz.garrimex.hry.jackpots.api.model.TotalJackpotResponse
import retrofit2.http.GET

interface TotalJackpotApi {
    @GET("jackpots/total")
    fun getTotalJackpot(): w_2<TotalJackpotResponse>
}
