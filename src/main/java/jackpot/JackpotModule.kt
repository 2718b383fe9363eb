/*
 * Builds the objects the jackpot feature needs: per-provider settings read from string resources,
 * two Moshi instances, and three Retrofit setups from which the API interfaces are created. The
 * Retrofit providers take Moshi and Retrofit as parameters, so which Moshi and which Retrofit
 * reach each API interface is decided by whoever calls them. provideRetrofit and
 * providePlainRetrofit share a fixed localhost base URL and differ only in the HTTP client.
 * provideGatewayRetrofit instead takes its base URL from ApiGatewayConfiguration.
 */
package jackpot

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import android.content.Context
import apigateway.ApiGatewayConfiguration
import cz.garrimex.hry.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.garrimex.hry.jackpots.adapter.PelbeNoTypeAdapter
import cz.garrimex.hry.jackpots.api.model.JackpotTypeAdapter
import cz.garrimex.hry.remoteconfig.PelbeNoConfig
import app.jackpot.Configuration
import app.jackpot.EGamingApi
import app.jackpot.EGamingAuthenticator
import app.jackpot.JackpotApi
import app.jackpot.JackpotProviderConfiguration
import app.jackpot.TotalJackpotApi
import okhttp3.OkHttpClient
import app.jackpot2.GameProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object JackpotModule {

    /**
     * Reads each provider's base URL from string resources on every call and returns the providers
     * in the fixed order of the list below. Only TECH4BET sets refreshPeriod (to 4) and only
     * EGAMING sets streamName; every other field keeps the default of
     * JackpotProviderConfiguration.
     */
    fun provideGameList(context: Context): Configuration {
        val apolloData = JackpotProviderConfiguration(
            provider = GameProvider.APOLLO,
            url = context.getString(R.string.apolloBaseUrl)
        )
        val kajotData = JackpotProviderConfiguration(
            provider = GameProvider.KAJOT,
            url = context.getString(R.string.kajotBaseUrl)
        )

        val synotData = JackpotProviderConfiguration(
            provider = GameProvider.SYNOT,
            url = context.getString(R.string.synotBaseUrl)
        )

        val tech4betData = JackpotProviderConfiguration(
            provider = GameProvider.TECH4BET,
            url = context.getString(R.string.tech4betBaseUrl),
            refreshPeriod = 4
        )

        val adellData = JackpotProviderConfiguration(
            provider = GameProvider.ADELL,
            url = context.getString(R.string.adellBaseUrl)
        )

        val egtData = JackpotProviderConfiguration(
            provider = GameProvider.EGT,
            url = context.getString(R.string.egtBaseUrl)
        )

        val egamingData = JackpotProviderConfiguration(
            provider = GameProvider.EGAMING,
            url = context.getString(R.string.egamingBaseUrl),
            streamName = context.getString(R.string.egamingStreamName),
        )

        return Configuration(
            providers = listOf(
                apolloData,
                kajotData,
                synotData,
                tech4betData,
                adellData,
                egtData,
                egamingData
            )
        )
    }

    fun provideJackpotService(
        retrofit: Retrofit,
    ): EGamingApi {
        // Retrofit.create returns a proxy that makes each call with this Retrofit's base URL,
        // Moshi converter, RxJava3 call adapter and client.
        return retrofit.create(EGamingApi::class.java)
    }

    fun provideRetrofit(
        moshi: Moshi,
        authenticator: EGamingAuthenticator,
        okHttpClient: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(
                okHttpClient.newBuilder()
                    .authenticator(authenticator)
                    .build()
            )
            .build()
    }

    fun provideTicketService(
        retrofit: Retrofit,
    ): JackpotApi {
        // Uses the same creation path as provideJackpotService, so the Retrofit passed in decides
        // the base URL, client and converter of JackpotApi.
        return retrofit.create(JackpotApi::class.java)
    }

    /**
     * Uses its own Moshi, with only PelbeNoTypeAdapter and the built-in adapters, not the
     * one from provideMoshi.
     */
    fun provideBannerConfigAdapter(): JsonAdapter<List<PelbeNoConfig>> {
        // List<PelbeNoConfig> is erased at runtime, so the element type must be given
        // explicitly.
        val pelbeNoConfigListType = Types.newParameterizedType(
            List::class.java,
            PelbeNoConfig::class.java
        )

        // A fresh Moshi is built on each call, so the parsing of PelbeNoConfig lists does not
        // depend on any adapter registered elsewhere.
        val moshi = Moshi.Builder()
            .add(PelbeNoTypeAdapter)
            .build()

        return moshi.adapter<List<PelbeNoConfig>>(pelbeNoConfigListType)
    }

    /**
     * newBuilder keeps every adapter of the given Moshi and adds JackpotTypeAdapter to the copy.
     * The Moshi passed in is not changed.
     */
    fun provideMoshi(
        moshi: Moshi
    ): Moshi = moshi
        .newBuilder()
        .add(JackpotTypeAdapter)
        .build()

    fun providePlainRetrofit(
        moshi: Moshi,
    ): Retrofit {
        // No client is set here, so Retrofit builds its own default OkHttpClient, without the
        // authenticator or any other settings of the shared client.
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    fun provideGatewayService(
        retrofit: Retrofit,
    ): TotalJackpotApi =
        retrofit.create(TotalJackpotApi::class.java)

    fun provideGatewayRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit {
        // The base URL comes from buildApiUrl with "scapi", and the shared client is used as is,
        // so gateway calls carry no EGaming authenticator.
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildApiUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    moshi
                )
            )
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.create()
            )
            .build()
    }
}
