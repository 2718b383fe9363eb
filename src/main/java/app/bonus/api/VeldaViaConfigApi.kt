/*
 * Retrofit GET on a property getter that emits the banner config once.
 */
package app.bonus.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import cz.garrimex.activebonus.api.VeldaViaConfigDto

interface VeldaViaConfigApi {

    @get:GET("appconfig/active-bonus-notification-sazkahry")
    val bannerConfig: Single<VeldaViaConfigDto>
}
