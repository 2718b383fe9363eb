package app.theme

import androidx.compose.ui.graphics.Color

// Title colours of the location check dialog: valid, waiting and the failure outcomes.
internal val silver = Color(0xFFC0C0C0)

internal val cream = Color(0xFFFFFDD0)

internal val fog = Color(0xFFD3D6DB)
