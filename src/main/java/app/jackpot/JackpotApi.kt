/*
 * Retrofit interface for jackpot providers. Every call takes a full URL at call time and emits one
 * result as a Single.
 */
package app.jackpot

import io.reactivex.rxjava3.core.Single
import cz.garrimex.hry.jackpots.api.model.AdellJackpot
import cz.garrimex.hry.jackpots.api.model.ApolloJackpot
import cz.garrimex.hry.jackpots.api.model.EGTJackpotWrapper
import cz.garrimex.hry.jackpots.api.model.EGamingToken
import cz.garrimex.hry.jackpots.api.model.KajotJackpot
import cz.garrimex.hry.jackpots.api.model.SynotJackpotResponse
import cz.garrimex.hry.jackpots.api.model.Tech4BetJackpot
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface JackpotApi {

    @GET
    fun getSynotJackpot(@Url url: String): Single<SynotJackpotResponse>

    @GET
    fun getTech4BetJackpots(@Url url: String): Single<List<Tech4BetJackpot>>

    @GET
    fun getAdellJackpots(@Url url: String): Single<List<AdellJackpot>>

    @GET
    fun getApolloJackpots(@Url url: String): Single<List<ApolloJackpot>>

    @FormUrlEncoded
    @POST
    fun authorizeEGaming(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String = "password",
        @Field("scope") scope: String = "params profile"
    ): Single<EGamingToken>

    /**
     * Unlike the list endpoints, the Synot and EGT calls return a single wrapper object.
     */
    @GET
    fun getEgtJackpot(
        @Url url: String
    ): Single<EGTJackpotWrapper>

    @GET
    fun getKajotJackpots(@Url url: String): Single<List<KajotJackpot>>

}
