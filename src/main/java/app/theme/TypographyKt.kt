package app.theme

import androidx.compose.material.Typography

/**
 * Material's default text styles; the app sets no fonts of its own.
 */
internal val typography = Typography()
