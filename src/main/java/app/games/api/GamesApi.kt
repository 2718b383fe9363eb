package app.games.api

import Cd.l_2
import Cd.w_2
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

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL.
 */
interface GamesApi {

    @GET("game-vendors")
    fun fetchGameVendors(): w_2<List<VendorResponse>>

    @GET("banners/secondary")
    fun fetchSecondaryBanners(): w_2<List<BannerResponse>>

    @GET("games/new")
    fun fetchNewGames(): w_2<List<GameResponse>>

    @POST("games/most-played")
    fun fetchMostPlayedGames(@Body request: AuthRequest): w_2<List<GameResponse>>

    /**
     * gameId fills {id}, so 42 requests games/42.
     */
    @GET("games/{id}")
    fun fetchGame(@Path("id") gameId: Int): w_2<GameResponse>

    @POST("games/recommended/v2")
    fun fetchRecommendedGames(@Body request: AuthRequest): w_2<List<GameResponse>>

    /**
     * The id list itself is the request body, not a wrapper object.
     */
    @POST("games/games")
    fun fetchGamesByIds(@Body gameIds: List<Int>): w_2<List<GameResponse>>

    /**
     * Unlike the other calls, this one returns l_2 and a wrapper object instead of a list.
     */
    @GET("banners/primary")
    fun fetchPrimaryBanners(): l_2<BannersWrapperResponse>

    @POST("games/all")
    fun fetchAllGames(@Body request: GameRequest): w_2<List<GameResponse>>
}
