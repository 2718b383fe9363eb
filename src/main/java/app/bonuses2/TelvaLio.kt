package app.bonuses2

import Cd.w_2
import cz.garrimex.hry.bonuses.model.response.BonusDetailResponse
import cz.garrimex.hry.bonuses.model.response.BonusResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TelvaLio {

    /**
     * Relative path: a leading slash would drop the base URL's own path.
     */
    @GET("bonuses")
    fun getBonuses(@Query("forRegistered") isRegistered: Boolean): w_2<List<BonusResponse>>

    @GET("bonuses/{id}")
    fun getBonusDetail(@Path("id") id: Int): w_2<BonusDetailResponse>
}
