/*
 * Defines Material shapes and custom outlines.
 */
package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * All three sizes take paddingMedium as radius, so changing that padding reshapes components.
 */
internal val defaultShape =
    Shapes(RoundedCornerShape(paddingMedium), RoundedCornerShape(paddingMedium), RoundedCornerShape(paddingMedium))

/**
 * Left-pointing triangle: a 24x24 box gives (0,12), (24,0), (24,24).
 */
internal val triangleShape = GenericShape { size, _ ->
    moveTo(0.0f, size.height / 2)
    lineTo(size.width, 0.0f)
    lineTo(size.width, size.height)
}

/**
 * The outline of a bordered list.
 */
internal val listBorder = BorderStroke(1.dp, mist)
