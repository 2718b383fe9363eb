/*
 * Builds one Retrofit instance over the given OkHttp client, with RxJava 3 call adapters and Gson
 * conversion, and hands out service proxies for the consent endpoints, each created lazily on
 * first access.
 */
package api

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient(baseUrl: String, gson: Gson, okHttpClient: OkHttpClient) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(baseUrl)
        .build()

    private val endpointService: ConsentEndpoint by lazy {
        retrofit.create(ConsentEndpoint::class.java)
    }

    /**
     * Lazy, so the proxy is created once, on first read, and every later caller gets the same
     * instance.
     */
    val consentService: ConsentService by lazy {
        retrofit.create(ConsentService::class.java)
    }
}
