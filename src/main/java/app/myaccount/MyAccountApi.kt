/*
 * Declares Retrofit GET endpoints for remote app configuration, each returning an RxJava Single of
 * a parsed config object. MyAccountRepository turns these into flags and an open mode.
 */
package app.myaccount

import io.reactivex.rxjava3.core.Single
import cz.garrimex.hry.user.config.MyAccountButtonConfig
import cz.garrimex.hry.user.config.RegistrationConfigResponse
import cz.garrimex.hry.user.config.RgLimitsNavigationConfig
import retrofit2.http.GET

interface MyAccountApi {

    /**
     * The netloss and 2FA endpoints both decode into the same MyAccountButtonConfig type.
     */
    @GET("appconfig/netloss-display-sazkahry")
    fun getNetlossDisplayConfig(): Single<MyAccountButtonConfig>

    @GET("appconfig/registration-sazkahry")
    fun getRegistrationConfig(): Single<RegistrationConfigResponse>

    @GET("appconfig/2fa-display-sazkahry")
    fun get2faDisplayConfig(): Single<MyAccountButtonConfig>

    @GET("appconfig/rglimits-allapps")
    fun getRgLimitsConfig(): Single<RgLimitsNavigationConfig>
}
