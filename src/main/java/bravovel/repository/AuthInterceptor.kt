package bravovel.repository

import jg.D_2
import jg.w_2

internal class AuthInterceptor(private val configuration: BravoVelConfiguration) : w_2 {

    override fun a(chain: w_2.a_2): D_2 {
        return chain.a(chain.l().i()
            .a("Ocp-Apim-Subscription-Key", configuration.subscriptionKey)
            .h("Key", configuration.app.divisionSystemCode)
            .b())
    }
}
