/*
 * Width-to-height ratio of the drawing area; zero height gives Infinity or NaN.
 */
package app.compose

import androidx.compose.ui.graphics.drawscope.DrawScope

val DrawScope.aspectRatio: Float
    get() {
        return (size.width / size.height)
    }
