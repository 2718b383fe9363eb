package cz.garrimex.apilogs.api

import com.squareup.moshi.Moshi
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit client of the logs API; the Moshi given carries the Reason, Method and Date adapters.
 */
class ApiClient(baseUrl: String, moshi: Moshi) {

    private val retrofit: Retrofit = Retrofit.Builder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .baseUrl(baseUrl)
        .build()

    /**
     * Created on first access and reused afterwards.
     */
    val service: ApiLogsService by lazy {
        retrofit.create(ApiLogsService::class.java)
    }
}
