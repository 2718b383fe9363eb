/*
 * Registers a content provider under a fixed title, with SSO configs built from the app
 * configuration.
 */
package cz.garrimex.hry

import appconfig.AppConfig
import lansaro.LansaRoContentProvider
import ssoconfig.SsoConfigs

class CasinoLansaRoContentProvider : LansaRoContentProvider(PROVIDER_TITLE, SsoConfigs.from(AppConfig.get()))

private const val PROVIDER_TITLE = "cz.garrimex.hry.lansaro.provider"
