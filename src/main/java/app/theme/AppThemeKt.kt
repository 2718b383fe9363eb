/*
 * Wraps content in a Material theme using the palette, typography and defaultShape.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        lightColors(
            ink,
            ink,
            yellow,
            amber,
            graphite,
            graphite,
            red,
            yellow,
            ink,
            yellow,
            yellow,
            white),
        typography,
        defaultShape,
        content)
}
