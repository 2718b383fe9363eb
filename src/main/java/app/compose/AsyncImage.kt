/*
 * Wraps AsyncImage so that Compose previews and inspection draw an empty background box instead of
 * loading the model. Outside inspection, every argument is passed through unchanged, including a
 * null model.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import app.compose.AsyncImage

@Composable
fun AsyncImageWithPreview(
    any: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.c(),
) {
    // Previews show a plain colored box instead of loading the image
    if (LocalInspectionMode.current) {
        // The box has no content, so its size comes only from the modifier and the parent's
        // constraints.
        Box(
            modifier = modifier.background(Color.c()),
        )
    } else {
        AsyncImage(
            model = any,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    }
}
