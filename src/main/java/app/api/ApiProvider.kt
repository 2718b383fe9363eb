/*
 * Builds one Retrofit instance that turns PlayerInfoApi calls into RxJava 3 Singles, decodes
 * bodies with the given Moshi, resolves paths against the configured base URL, and sends every
 * request through an OkHttp client carrying BtmIdInterceptor. The service is created on the first
 * getPlayerInfoService call and reused afterwards.
 */
package app.api

import app.playerinfo.PlayerDataConfiguration
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiProvider(
  configuration: PlayerDataConfiguration,
  moshi: Moshi,
) {
  /**
   * Built when the provider is constructed, so a malformed baseUrl throws from the constructor.
   */
  private val retrofit: Retrofit = Retrofit.Builder()
    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .baseUrl(configuration.baseUrl)
    .client(
      OkHttpClient.Builder()
        .addInterceptor(BtmIdInterceptor(configuration) )
        .build())
    .build()

  private val lazyService = lazy {
    retrofit.create(PlayerInfoApi::class.java)
  }

  private val playerInfoService = lazy { retrofit.create(PlayerInfoApi::class.java) }

  fun getPlayerInfoService() = playerInfoService.value
}
