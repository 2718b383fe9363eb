/*
 * Declares Retrofit endpoints for game, vendor and banner data, each returning an RxJava Single or
 * Maybe that makes the HTTP call when subscribed. Paths have no leading slash, so Retrofit
 * resolves them against its base URL.
 */
package app.games.api

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import cz.garrimex.hry.games.model.requests.AuthRequest
import cz.garrimex.hry.games.model.requests.GameRequest
import cz.garrimex.hry.games.model.response.BannerResponse
import cz.garrimex.hry.games.model.response.BannersWrapperResponse
import cz.garrimex.hry.games.model.response.GameResponse
import cz.garrimex.hry.games.model.response.VendorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface GamesApi {

    @GET("game-vendors")
    fun fetchGameVendors(): Single<List<VendorResponse>>

    @GET("banners/secondary")
    fun fetchSecondaryBanners(): Single<List<BannerResponse>>

    @GET("games/new")
    fun fetchNewGames(): Single<List<GameResponse>>

    /**
     * Sent as a POST carrying the AuthRequest as the request body.
     */
    @POST("games/most-played")
    fun fetchMostPlayedGames(@Body request: AuthRequest): Single<List<GameResponse>>

    /**
     * {id} is replaced by gameId, and the result is a single game rather than a list.
     */
    @GET("games/{id}")
    fun fetchGame(@Path("id") gameId: Int): Single<GameResponse>

    @POST("games/recommended/v2")
    fun fetchRecommendedGames(@Body request: AuthRequest): Single<List<GameResponse>>

    /**
     * The id list itself is the body, so an empty list still sends a request.
     */
    @POST("games/games")
    fun fetchGamesByIds(@Body gameIds: List<Int>): Single<List<GameResponse>>

    /**
     * Unlike the other calls, this one returns Maybe and a wrapper object instead of a list.
     */
    @GET("banners/primary")
    fun fetchPrimaryBanners(): Maybe<BannersWrapperResponse>

    /**
     * Sends the GameRequest as the body and returns a flat list of games.
     */
    @POST("games/all")
    fun fetchAllGames(@Body request: GameRequest): Single<List<GameResponse>>
}
