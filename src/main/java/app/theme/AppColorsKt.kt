/*
 * Defines the app palette as Compose colours in ARGB hex, where the leading byte is alpha, so
 * scrim, mist, overlay and highlight are translucent.
 */
package app.theme

import androidx.compose.ui.graphics.Color

internal val black = Color(0xFF000000)

internal val scrim = Color(0x33000000)

internal val graphite = Color(0xFF30353E)

internal val slate = Color(0xFF5A5F68)

internal val mist = Color(0x80979797)

internal val ink = Color(0xFF27292E)

internal val yellow = Color(0xFFFFE747)

internal val amber = Color(0xFFFDD725)

internal val red = Color(0xFFFF0000)

internal val white = Color(0xFFFFFFFF)

internal val overlay = Color(0x14FFFFFF)

internal val highlight = Color(0x52FFFFFF)

internal val mint = Color(0xFFAFF3B6)

internal val peach = Color(0xFFEE7993)

internal val lemon = Color(0xFFFCE428)

/**
 * An alias, so dividers follow any change to mist.
 */
internal val dividerColor = mist
