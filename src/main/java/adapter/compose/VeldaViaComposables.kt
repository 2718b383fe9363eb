/*
 * Supplies a full-width VeldaViaContent banner whose close and bonus callbacks do nothing, so it
 * can be drawn without any click handling.
 */
package adapter.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object VeldaViaComposables {

    // Banner with no-op callbacks, stretched to full width.
    val previewContent: @Composable () -> Unit = {
        VeldaViaContent(
            closeClicked = {},
            bonusClicked = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }

}
