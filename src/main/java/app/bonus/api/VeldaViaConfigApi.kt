package app.bonus.api

import Cd.w_2

import Yg.f_2

import cz.garrimex.activebonus.api.VeldaViaConfigDto

interface VeldaViaConfigApi {

    /**
     * Declared as a property, so every read of bannerConfig calls its getter again.
     */
    @get:f_2("appconfig/active-bonus-notification-sazkahry")
    val bannerConfig: w_2<VeldaViaConfigDto>
}
