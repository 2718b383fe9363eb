package app.servertime

import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime
import retrofit2.http.GET

/**
 * The server's clock: a quoted local date-time in Prague, read with the Retrofit's date-time
 * adapter.
 */
interface ServerTimeApi {

    @GET("time")
    fun getServerTime(): Single<LocalDateTime>
}
