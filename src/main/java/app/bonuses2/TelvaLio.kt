/*
 * Retrofit service with two GET calls for bonuses; each returns an RxJava Single that emits one
 * parsed response.
 */
package app.bonuses2

import io.reactivex.rxjava3.core.Single
import cz.garrimex.hry.bonuses.model.response.BonusDetailResponse
import cz.garrimex.hry.bonuses.model.response.BonusResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TelvaLio {

    @GET("bonuses")
    fun getBonuses(@Query("forRegistered") isRegistered: Boolean): Single<List<BonusResponse>>

    @GET("bonuses/{id}")
    fun getBonusDetail(@Path("id") id: Int): Single<BonusDetailResponse>
}
