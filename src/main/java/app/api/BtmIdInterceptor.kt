/*
 * Stamps each outgoing request with a fresh random X-BTMID value and the configured subscription
 * key, replacing any existing values for those headers.
 */
package app.api

import app.playerinfo.PlayerDataConfiguration
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class BtmIdInterceptor(private val configuration: PlayerDataConfiguration) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val requestBuilder = chain.request().newBuilder()

    // Keeps the first 24 characters of the UUID text (8+1+4+1+4+1+4+1), ending on a hyphen.
    val btmid = UUID.randomUUID().toString().substring(0, 24)

    val request = requestBuilder
      .header("X-BTMID", btmid)
      .header("Ocp-Apim-Subscription-Key", configuration.subscriptionKey)
      .build()

    return chain.proceed(request)
  }
}
