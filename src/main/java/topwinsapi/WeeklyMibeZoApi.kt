package topwinsapi

import cz.garrimex.hry.mibezo.api.model.WeeklyMibeZoDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The week's highest wins on the BIGeneral gateway; the ranking is the row with key "top".
 */
interface WeeklyMibeZoApi {

    @GET("TOPWINS?r=weekly")
    fun getWeeklyMibeZo(): Single<List<WeeklyMibeZoDto>>
}
