/*
 * Builds the Retrofit instance for the JWT login API from the configured base URL, a shared OkHttp
 * client and Moshi for JSON. The RxJava 3 call adapter lets login return a Single. createApi turns
 * that Retrofit into the SignalrJwtApi implementation.
 */
package signalr.auth

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import signalr.config.LegalConfig

object SignalrJwtApiProvider {

    fun createRetrofit(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        configuration: LegalConfig,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(configuration.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    fun createApi(retrofit: Retrofit): SignalrJwtApi {
        return retrofit.create(SignalrJwtApi::class.java)
    }



}
