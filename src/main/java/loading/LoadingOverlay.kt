/*
 * Fills its bounds with a translucent black scrim and a centred indeterminate spinner, so content
 * drawn beneath it is dimmed and cannot be tapped.
 */
package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Dims the screen under a progress indicator and takes its taps while something loads.
 */
@Composable
fun LoadingOverlay(modifier: Modifier = Modifier) {
    // The empty clickable consumes taps so nothing underneath reacts, and null indication hides
    // the ripple. The interaction source is remembered so it survives recomposition.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center
    ) {
        // The spinner has no progress value, so it spins until the overlay is removed.
        CircularProgressIndicator()
    }
}
