package cz.garrimex.hry.user.ui.registration

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.paddingLarge

/**
 * Shows only a progress indicator on a rounded surface whose corner radius reuses the large
 * padding value.
 */
@Composable
private fun Content(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(paddingLarge),
        color = MaterialTheme.colors.n()
    ) {
        CircularProgressIndicator()
    }
}
