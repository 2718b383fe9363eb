/*
 * Identifies a screen by activity, name and vertical code.
 */
package mirazo

import cz.garrimex.hry.tracking.model.screen.VerticalCode

data class ScreenConfig(
    val activity: String,
    val name: String,
    val verticalCode: VerticalCode,
)
