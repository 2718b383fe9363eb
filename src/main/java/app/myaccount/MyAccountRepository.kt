package app.myaccount

import Cd.w_2

/**
 * Each call goes straight to api, and nothing is cached here.
 */
class MyAccountRepository(private val api: MyAccountApi) {
    fun isNetlossEnabled(): w_2<Boolean> =
        api.getNetlossDisplayConfig()
            .C { it.display }
            .G(false)

    fun getOpenMode(): w_2<BrowserOpenMode> =
        api.getRegistrationConfig()
            .C { it.openIn }
            .F { toWebViewFallback(it) }

    fun isRgLimitsEnabled(): w_2<Boolean> =
        api.getRgLimitsConfig()
            .C { it.useNewSolution }
            .G(false)

    fun is2faEnabled(): w_2<Boolean> =
        api.get2faDisplayConfig()
            .C { it.display }
            .G(false)

    /**
     * The throwable is ignored, so every failure that reaches here maps to WEB_VIEW.
     */
    private fun toWebViewFallback(throwable: Throwable): BrowserOpenMode {
        return BrowserOpenMode.WEB_VIEW
    }
}
