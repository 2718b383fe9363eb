package topwinsapi

import cz.garrimex.hry.mibezo.api.model.RecentWinsDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The latest wins on the content API (scapi), grouped by the time the app shows them.
 */
interface RecentWinsApi {

    @GET("recent-wins")
    fun getRecentWins(): Single<RecentWinsDto>
}
