package mibezo

import Ug.Retrofit
import Vg.h_2
import Xg.MoshiConverterFactory
import apigateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import cz.garrimex.hry.mibezo.api.UTCDateTimeAdapter
import jg.OkHttpClient
import topwinsapi.RecentWinsApi
import topwinsapi.WeeklyMibeZoApi

object ApiModule {
    /**
     * Both Retrofit builders share the client, Moshi and call adapter, and differ only in the
     * gateway API name.
     */
    fun createScRetrofit(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildApiUrl("scapi"))
            .g(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(h_2.d())
            .build()
    }

    fun createMoshi(): Moshi = Moshi.Builder()
        .add(UTCDateTimeAdapter)
        .build()

    /**
     * The base URL comes from whichever Retrofit is passed in, so the caller must supply the
     * matching one.
     */
    fun provideRecentWinsApi(retrofit: Retrofit): RecentWinsApi = retrofit.create(RecentWinsApi::class.java)

    fun provideWeeklyMibeZoApi(retrofit: Retrofit): WeeklyMibeZoApi = retrofit.create(WeeklyMibeZoApi::class.java)

    fun createBiGeneralRetrofit(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildApiUrl("BIGeneral"))
            .g(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(h_2.d())
            .build()
    }
}
