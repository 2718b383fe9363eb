/*
 * Screen data for error pages, defaulting to a user error on the error screen type.
 */
package mirazo

import cz.garrimex.hry.tracking.model.screen.ErrorType
import cz.garrimex.hry.tracking.model.screen.ScreenType

data class ErrorPageTrackingData(
    override val config: ScreenConfig,
    val errorMessage: String,
    val errorType: ErrorType = ErrorType.USER,
    override val screenType: ScreenType = ScreenType.ERROR,
) : MiraZoData()
