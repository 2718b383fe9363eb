/*
 * Holds the shared dp sizes for spacing, icons, corners and illustration bounds.
 */
package app.theme

import androidx.compose.ui.unit.dp

internal val largeSize = 56.dp

internal val hairline = 2.dp

internal val paddingXxs = 4.dp

internal val spaceXs = 8.dp

internal val spaceSm = 12.dp

internal val spaceMd = 16.dp

internal val spaceLg = 24.dp

internal val spaceXl = 32.dp

internal val spaceXxl = 40.dp

internal val spaceXxxl = 48.dp

internal val iconSize = 56.dp

internal val maxSize = 64.dp

/**
 * Same value as paddingXxs but a separate constant, so changing one leaves the other at 4dp.
 */
internal val paddingSmall = 4.dp

internal val paddingMedium = 8.dp

internal val paddingLarge = 16.dp

internal val illustrationMaxSize = 240.dp

internal val cornerRadius = 8.dp
internal val dialogCornerRadius = 16.dp
