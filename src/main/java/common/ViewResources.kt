package common

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colour as "#RRGGBB", the form the host page reads from its preferences (alpha dropped).
 */
fun Context.getColorString(@ColorRes colorRes: Int): String =
    String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(this, colorRes))

/**
 * Undoes what the host page sets on its web view while loading or after an error (hidden, faded).
 */
fun View.resetView() {
    visibility = View.VISIBLE
    alpha = 1f
}
