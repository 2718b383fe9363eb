package apigateway

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The key is fixed at construction, so every call to intercept uses the same value.
 */
class SubscriptionKeyInterceptor (
    private val subscriptionKey: String
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder()
            .header("Ocp-Apim-Subscription-Key", subscriptionKey)
            .build()
        )
}
