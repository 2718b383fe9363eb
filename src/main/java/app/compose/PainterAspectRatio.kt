package app.compose

import androidx.compose.ui.graphics.painter.Painter

/**
 * Width to height ratio of the painter's intrinsic size, for Modifier.aspectRatio on an image
 * shown at full width.
 */
fun aspectRatio(painter: Painter): Float {
    val size = painter.intrinsicSize
    return size.width / size.height
}
