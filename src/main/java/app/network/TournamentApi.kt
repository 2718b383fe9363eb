/*
 * Retrofit endpoints for upcoming and open tournaments, exposed as property getters that each
 * return a Single of the wrapper response.
 */
package app.network

import cz.garrimex.hry.seldarel.api.model.OpenContestsWrapperResponse
import cz.garrimex.hry.seldarel.api.model.UpcomingContestsWrapperResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface TournamentApi {

    @get:GET("tournaments/upcoming")
    val upcomingContests: Single<UpcomingContestsWrapperResponse>

    @get:GET("tournaments/")
    val openContests: Single<OpenContestsWrapperResponse>

}
