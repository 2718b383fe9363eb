package app.myaccount

import Cd.w_2
import cz.garrimex.hry.user.config.MyAccountButtonConfig
import cz.garrimex.hry.user.config.RegistrationConfigResponse
import cz.garrimex.hry.user.config.RgLimitsNavigationConfig
import retrofit2.http.GET

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 * Netloss and 2fa share one response type.
 */
interface MyAccountApi {

    @GET("appconfig/netloss-display-sazkahry")
    fun getNetlossDisplayConfig(): w_2<MyAccountButtonConfig>

    @GET("appconfig/registration-sazkahry")
    fun getRegistrationConfig(): w_2<RegistrationConfigResponse>

    @GET("appconfig/2fa-display-sazkahry")
    fun get2faDisplayConfig(): w_2<MyAccountButtonConfig>

    @GET("appconfig/rglimits-allapps")
    fun getRgLimitsConfig(): w_2<RgLimitsNavigationConfig>
}
