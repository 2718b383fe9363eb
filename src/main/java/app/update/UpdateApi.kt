package app.update

import cz.garrimex.hry.splash.update.model.UpdateByPlatformResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * App update config (minimum and recommended version per platform) and the APK download.
 */
interface UpdateApi {

    @GET("appconfig/update-sazkahry")
    fun getUpdateByPlatform(): Single<UpdateByPlatformResponse>

    /**
     * Streams the body, so a large APK is not held in memory.
     */
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>
}
