/*
 * Plain screen data carrying only a config and screen type.
 */
package mirazo

import cz.garrimex.hry.tracking.model.screen.ScreenType

data class DefaultMiraZoData(
    override val config: ScreenConfig,
    override val screenType: ScreenType
) : MiraZoData()
