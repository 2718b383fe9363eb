/*
 * Binding helpers that switch a floating action button's icon between the pending and no-pending
 * drawables and set a chip's checked state from a flag.
 */
@file:JvmName("ButtonBindings")

package app.view.binding

import cz.garrimex.hry.R
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton

fun FloatingActionButton.setFabIcon(arePending: Boolean) {
    if (arePending)
        setImageResource(R.drawable.pendingIcon)
    else
        setImageResource(R.drawable.noPendingIcon)
}

fun Chip.setChipChecked(shouldBeChecked: Boolean) {
    isChecked = shouldBeChecked
}
