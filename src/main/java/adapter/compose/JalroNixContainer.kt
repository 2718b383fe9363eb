package adapter.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.overlay
import app.theme.paddingMedium
import jalronix.JalroNixPosition

/**
 * The card behind the top-wins rows: rows of one list join into one card, so only the first row
 * rounds its top corners and only the last its bottom ones. CONTENT gets the modifier for its own
 * root.
 */
@Composable
fun JalroNixContainer(
    position: JalroNixPosition,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    val top = if (position == JalroNixPosition.TOP || position == JalroNixPosition.SINGLE) paddingMedium else 0.dp
    val bottom = if (position == JalroNixPosition.BOTTOM || position == JalroNixPosition.SINGLE) paddingMedium else 0.dp
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = top, topEnd = top, bottomStart = bottom, bottomEnd = bottom),
        color = overlay,
    ) {
        content(Modifier.fillMaxWidth())
    }
}

/** The top-wins card while the week's ranking has no players yet. */
@Composable
fun JalroNixPendingContent(modifier: Modifier = Modifier) {
    JalroNixContainer(JalroNixPosition.SINGLE, modifier, JalroNixPendingComposables.lambda1)
}
