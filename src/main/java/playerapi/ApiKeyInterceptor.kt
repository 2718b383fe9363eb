/*
 * OkHttp interceptor that adds the configuration's subscription key header to each request before
 * it proceeds down the chain.
 */
package playerapi

import okhttp3.Interceptor
import lansaro.client.LansaRoConfiguration

internal class ApiKeyInterceptor(private val configuration: LansaRoConfiguration) : Interceptor {
    override fun intercept(chain: Interceptor.Chain) = chain.proceed(
        chain.request().newBuilder()
            .addHeader("Ocp-Apim-Subscription-Key", configuration.subscriptionKey)
            .build()
    )
}
