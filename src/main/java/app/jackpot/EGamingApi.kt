/*
 * Retrofit interface that posts an EGamingRequest to a URL given by the caller, with an optional
 * Authorization header, and emits the provider list once.
 */
package app.jackpot

import io.reactivex.rxjava3.core.Single
import cz.garrimex.hry.jackpots.api.model.EGamingProvider
import cz.garrimex.hry.jackpots.api.model.EGamingRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface EGamingApi {
    @POST
    fun getEGamingJackpot(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Body request: EGamingRequest = EGamingRequest(),
    ): Single<List<EGamingProvider>>
}
