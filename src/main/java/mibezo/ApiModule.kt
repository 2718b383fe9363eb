/*
 * Builds the Moshi instance and the Retrofit clients for two API gateway services, and creates the
 * Retrofit API interfaces from a given Retrofit. Both Retrofit builders use the OkHttp client and
 * Moshi passed in, parse bodies with Moshi and return RxJava 3 types. They differ only in the
 * service name passed to buildApiUrl. Moshi reaches the builders only through their parameters, so
 * the UTCDateTimeAdapter applies only when the instance from createMoshi is passed.
 */
package mibezo

import apigateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import cz.garrimex.hry.mibezo.api.UTCDateTimeAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import topwinsapi.RecentWinsApi
import topwinsapi.WeeklyMibeZoApi

object ApiModule {
    fun createScRetrofit(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildApiUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    fun createMoshi(): Moshi = Moshi.Builder()
        .add(UTCDateTimeAdapter)
        .build()

    /**
     * Works on whichever Retrofit is passed, so the base URL of that Retrofit decides which
     * service these calls reach.
     */
    fun provideRecentWinsApi(retrofit: Retrofit): RecentWinsApi = retrofit.create(RecentWinsApi::class.java)

    fun provideWeeklyMibeZoApi(retrofit: Retrofit): WeeklyMibeZoApi = retrofit.create(WeeklyMibeZoApi::class.java)

    fun createBiGeneralRetrofit(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildApiUrl("BIGeneral"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
}
