/*
 * Builds a Moshi instance with the project's date, verification and status adapters plus a generic
 * adapter factory, and wraps a Moshi together with a PlayerDataConfiguration into an ApiProvider.
 * providePlayerInfoClient accepts any Moshi, so callers pass in provideMoshi's result to get these
 * adapters.
 */
package app.playerinfo

import app.api.ApiProvider
import com.squareup.moshi.Moshi
import cz.garrimex.playerinfo.client.adapter.CddVerificationJsonAdapter
import cz.garrimex.playerinfo.client.adapter.LocalDateAdapter
import cz.garrimex.playerinfo.client.adapter.PosVerificationJsonAdapter
import cz.garrimex.playerinfo.client.adapter.StatusJsonAdapter
import jsonadapters.JsonAdapterFactory

object PlayerInfoClientFactory {
    @JvmStatic
    fun provideMoshi(): Moshi {
        // Moshi tries adapters in the order they were added, so the specific adapters win over the
        // JsonAdapterFactory registered last.
        return Moshi.Builder()
            .add(LocalDateAdapter.instance)
            .add(CddVerificationJsonAdapter.instance)
            .add(PosVerificationJsonAdapter.instance)
            .add(StatusJsonAdapter.instance)
            .add(JsonAdapterFactory())
            .build()
    }

    @JvmStatic
    fun providePlayerInfoClient(moshi: Moshi, configuration: PlayerDataConfiguration): ApiProvider {
        return ApiProvider(configuration, moshi)
    }
}
