/*
 * Declares the SSO service calls as RxJava Singles, each giving one parsed response or an error.
 * The two login calls post a LoginRequest body. Balance, session refresh and session close name
 * the player through a header and a query pair. Banner types put the bonus id in the path, and
 * restrictions post a request body.
 */
package lansaro

import cz.garrimex.lansaro.model.request.LoginRequest
import cz.garrimex.lansaro.model.request.PlayerRestrictionsRequest
import cz.garrimex.lansaro.model.response.SsoResponse
import cz.garrimex.lansaro.model.response.balance.BalanceResponse
import cz.garrimex.lansaro.model.response.bonus.BonusResponse
import cz.garrimex.lansaro.model.response.login.LoginResponse
import cz.garrimex.lansaro.model.response.restrictions.PlayerRestrictionsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The SSO player-account service, relative to LansaRoConfiguration.baseUrl. Session calls carry
 * the token as X-Session-Token and the player as playerID, like the player-details service.
 */
interface LansaRo {

    /**
     * Sends only the body: unlike loginWithBiometry, no signature headers go with it.
     */
    @POST("login")
    fun login(@Body request: LoginRequest): Single<LoginResponse>

    /**
     * The path matches the signature URI id (LansaRoConfiguration.paLoginEndpoint); the headers
     * carry the request signature.
     */
    @POST("pa/login")
    fun loginWithBiometry(@Body request: LoginRequest, @HeaderMap headers: Map<String, String>): Single<LoginResponse>

    /**
     * The token goes in the X-Session-Token header and the player as a query, so player 123
     * requests balance?playerID=123.
     */
    @GET("balance")
    fun getBalance(
        @Header("X-Session-Token") sessionToken: String,
        @Query("playerID") playerId: String
    ): Single<BalanceResponse>

    /**
     * The id fills the path segment, so bonus 7 requests bonuses/7/banner-types, with no session
     * header.
     */
    @GET("bonuses/{bonusId}/banner-types")
    fun getBannerTypes(@Path("bonusId") bonusId: Int): Single<BonusResponse>

    /**
     * The query for restrictions is posted as a request body, not as query parameters.
     */
    @POST("restrictions")
    fun getRestrictions(@Body request: PlayerRestrictionsRequest): Single<PlayerRestrictionsResponse>

    /**
     * Uses the same header and query pair as getBalance and answers with an SsoResponse.
     */
    @POST("session/refresh")
    fun refreshSession(
        @Header("X-Session-Token") sessionToken: String,
        @Query("playerID") playerId: String
    ): Single<SsoResponse>

    /**
     * Identifies the session exactly as refreshSession does and also returns an SsoResponse.
     */
    @POST("session/close")
    fun closeSession(
        @Header("X-Session-Token") sessionToken: String,
        @Query("playerID") playerId: String
    ): Single<SsoResponse>
}
