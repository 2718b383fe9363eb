package api

import cz.garrimex.hry.info.response.InfoMessageResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The current soft (inAppMessage) and hard (overlay) info messages; either may be absent.
 */
interface InfoMessageApi {

    @GET("info-messages")
    fun getInfoMessages(): Single<InfoMessageResponse>
}
