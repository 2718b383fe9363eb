package geolocation

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Calls the geoblocking check at an absolute URL taken from remote config.
 */
interface PlayerApi {

    @GET
    fun checkGeolocation(@Url url: String): Single<Response<ResponseBody>>
}
