/*
 * Builds Retrofit clients and the bonus API interfaces created from them. Both builders share the
 * same HTTP client, Moshi JSON conversion and RxJava 3 call adaptation, and they differ only in
 * the gateway service name passed to buildApiUrl. The API factories accept any Retrofit instance,
 * so the base URL each API uses depends on which instance the caller passes in.
 */
package telvalio

import apigateway.ApiGatewayConfiguration
import app.bonus.api.VeldaViaApi
import app.bonus.api.VeldaViaConfigApi
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitModule {
    
    fun provideBannerApi(retrofit: Retrofit): VeldaViaApi = retrofit.create(VeldaViaApi::class.java)
    
    fun provideConfigApi(retrofit: Retrofit): VeldaViaConfigApi = retrofit.create(VeldaViaConfigApi::class.java)
    
    /**
     * The RxJava 3 adapter lets interface methods return Single, Completable or Observable instead
     * of Call.
     */
    fun provideScapiRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildApiUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    
    fun provideBiGeneralRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildApiUrl("BIGeneral"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
}
