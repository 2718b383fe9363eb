/*
 * Provides loading indicators built on one themed spinner. One version is a padded, full-screen
 * centered spinner. The other is a full-width strip over a semi-transparent background color.
 */
package panicbutton.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import cz.garrimex.hry.R as ColorsR
import app.theme.spaceLg

/**
 * Fills all available space, so the spinner sits in the middle of the parent, inset by spaceLg on
 * every side.
 */
@Composable fun Progress(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(spaceLg),
        contentAlignment = Alignment.Center,
    ) {
        ThemedProgress()
    }
}

/** Circular progress indicator in the theme color without a visible track. */
@Composable fun ThemedProgress(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        trackColor = Color.Transparent,
    )
}

/**
 * Only the width is filled and the height follows the spinner, so the tinted background forms a
 * strip as tall as the indicator.
 */
@Composable fun SemiTransparentProgress(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(ColorsR.color.semi_transparent_background)),
        contentAlignment = Alignment.Center,
    ) {
        ThemedProgress()
    }
}
