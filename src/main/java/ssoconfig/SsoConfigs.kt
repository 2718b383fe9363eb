package ssoconfig

import appconfig.AppConfig

/**
 * The SSO settings of an app, taken from its configuration.
 */
class SsoConfigs private constructor(val appConfig: AppConfig) {

    companion object {
        @JvmStatic
        fun from(appConfig: AppConfig): SsoConfigs = SsoConfigs(appConfig)
    }
}
