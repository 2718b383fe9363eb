/*
 * Reduces each remote config call to the one value a caller needs. Any error is replaced by a
 * default: false for the three flags, WEB_VIEW for the open mode.
 */
package app.myaccount

import io.reactivex.rxjava3.core.Single

class MyAccountRepository(private val api: MyAccountApi) {
    fun isNetlossEnabled(): Single<Boolean> =
        api.getNetlossDisplayConfig()
            .map { it.display }
            .onErrorReturnItem(false)

    fun getOpenMode(): Single<BrowserOpenMode> =
        api.getRegistrationConfig()
            .map { it.openIn }
            .onErrorReturn { toWebViewFallback(it) }

    fun isRgLimitsEnabled(): Single<Boolean> =
        api.getRgLimitsConfig()
            .map { it.useNewSolution }
            .onErrorReturnItem(false)

    fun is2faEnabled(): Single<Boolean> =
        api.get2faDisplayConfig()
            .map { it.display }
            .onErrorReturnItem(false)

    /**
     * Ignores the throwable and returns WEB_VIEW, so a failed registration config fetch still
     * yields an open mode.
     */
    private fun toWebViewFallback(throwable: Throwable): BrowserOpenMode {
        return BrowserOpenMode.WEB_VIEW
    }
}
