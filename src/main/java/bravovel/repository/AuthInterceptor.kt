/*
 * Stamps each outgoing OkHttp request with the configured subscription key and division system
 * code, then passes it down the chain.
 */
package bravovel.repository

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val configuration: BravoVelConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends a value, while header replaces any Key header already on the request.
        return chain.proceed(chain.request().newBuilder()
            .addHeader("Ocp-Apim-Subscription-Key", configuration.subscriptionKey)
            .header("Key", configuration.app.divisionSystemCode)
            .build())
    }
}
