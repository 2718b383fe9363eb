/*
 * Full-screen loading overlay: fills its bounds with the scrim color and centers a spinner drawn
 * in the theme's primary color.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.scrim

@Composable
fun SemiTransparentLoading(
    modifier: Modifier = Modifier
) {
    // fillMaxSize comes after the caller's modifier, so the overlay fills whatever space the
    // caller's modifiers leave.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(scrim),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
