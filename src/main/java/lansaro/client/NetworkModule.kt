/*
 * Factory functions that assemble the HTTP stack: an OkHttp client, copies of it with extra
 * interceptors, a Moshi instance with the project's JSON adapters, Retrofit instances bound to
 * different base URLs, and service proxies created from them. Callers chain these functions, for
 * example createHttpClient, then withInterceptor, then createAuthRetrofit and createAuthApi.
 * Nothing is cached, so each call builds a new object.
 */
package lansaro.client

import cz.garrimex.lansaro.adapter.BannerSetIdAdapter
import cz.garrimex.lansaro.adapter.BannerTypeCodeAdapter
import cz.garrimex.lansaro.adapter.GameVerticalTypeAdapter
import cz.garrimex.lansaro.adapter.LimitedAccountTypeStatusAdapter
import cz.garrimex.lansaro.adapter.LinkTypeAdapter
import cz.garrimex.lansaro.adapter.PlayerLimitedAccessAdapter
import cz.garrimex.lansaro.adapter.ReasonIdAdapter
import cz.garrimex.lansaro.adapter.RestrictionActionIdAdapter
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import playerapi.ApiKeyInterceptor
import playerapi.PlayerDetailsApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import geolocation.PlayerApi
import lansaro.LansaRo

internal object NetworkModule {

    fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }

    fun addInterceptors(
        okHttpClient: OkHttpClient,
        interceptors: List<Interceptor>
    ): OkHttpClient {
        // newBuilder copies the client's settings and shares its connection pool and dispatcher.
        // The interceptors are appended in list order after any already present, and the passed
        // client is left unchanged.
        return okHttpClient.newBuilder()
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()
    }

    /**
     * Services from this instance resolve relative paths against the fixed base URL set here, not
     * against any configured URL.
     */
    fun createBaseRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

    fun createMoshi(): Moshi {
        // Moshi tries added adapters in registration order before its built-in ones, so an earlier
        // adapter wins for a type that two of them handle.
        return Moshi.Builder()
            .add(BannerSetIdAdapter)
            .add(LinkTypeAdapter)
            .add(GameVerticalTypeAdapter)
            .add(LimitedAccountTypeStatusAdapter)
            .add(BannerTypeCodeAdapter)
            .add(PlayerLimitedAccessAdapter)
            .add(RestrictionActionIdAdapter)
            .add(ReasonIdAdapter)
            .build()
    }

    fun createPlayerService(retrofit: Retrofit): PlayerApi {
        return retrofit.create(PlayerApi::class.java)
    }

    fun withInterceptor(interceptor: ApiKeyInterceptor, okHttpClient: OkHttpClient): OkHttpClient {
        // Single-interceptor form of addInterceptors, with the same copying behaviour.
        return okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()
    }

    fun createConfiguredRetrofit(
        configuration: LansaRoConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, so playerDetailsBaseUrl
        // must end with one.
        return Retrofit.Builder()
            .baseUrl(configuration.playerDetailsBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    fun createPlayerDetailsApi(retrofit: Retrofit): PlayerDetailsApi {
        return retrofit.create(PlayerDetailsApi::class.java)
    }

    /**
     * Same setup as createConfiguredRetrofit but bound to configuration.baseUrl; the order of the
     * builder calls has no effect.
     */
    fun createAuthRetrofit(okHttpClient: OkHttpClient, moshi: Moshi, configuration: LansaRoConfiguration): Retrofit =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(configuration.baseUrl)
            .client(okHttpClient)
            .build()

    fun createAuthApi(retrofit: Retrofit): LansaRo = retrofit.create(LansaRo::class.java)
}
