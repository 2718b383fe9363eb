package playerapi

import jg.w_2
import lansaro.client.LansaRoConfiguration

/**
 * Every request through here carries configuration.subscriptionKey as Ocp-Apim-Subscription-Key.
 */
internal class ApiKeyInterceptor(private val configuration: LansaRoConfiguration) : w_2 {
    override fun a(chain: w_2.a_2) = chain.a(
        chain.l().i()
            .a("Ocp-Apim-Subscription-Key", configuration.subscriptionKey)
            .b()
    )
}
