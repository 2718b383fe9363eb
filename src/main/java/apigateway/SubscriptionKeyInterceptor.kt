package apigateway

import java.io.IOException

import jg.D_2
import jg.w_2

/**
 * The key is fixed at construction, so every call to a uses the same value.
 */
class SubscriptionKeyInterceptor (
    private val subscriptionKey: String
) : w_2 {
    @Throws(IOException::class)
    override fun a(chain: w_2.a_2): D_2 =
        chain.a(chain.l().i()
            .h("Ocp-Apim-Subscription-Key", subscriptionKey)
            .b()
        )
}
