package signalr.auth

import Ug.K_2
import Vg.h_2
import Xg.a_2
import com.squareup.moshi.Moshi
import jg.z_2
import signalr.config.LegalConfig

object SignalrJwtApiProvider {

    fun createRetrofit(
        moshi: Moshi,
        okHttpClient: z_2,
        configuration: LegalConfig,
    ): K_2 {
        // Login calls resolve against LegalConfig.baseUrl, and Moshi handles their request and
        // response bodies.
        return K_2.b_2()
            .c(configuration.baseUrl)
            .g(okHttpClient)
            .b(a_2.f(moshi))
            .a(h_2.d())
            .e()
    }

    fun createApi(retrofit: K_2): SignalrJwtApi {
        return retrofit.b(SignalrJwtApi::class.java)
    }



}
