/*
 * Extensions that set a view visible from a boolean, either collapsing it (GONE) or only hiding it
 * (INVISIBLE).
 */
package app.bindingadapters

import android.view.View

@Suppress("unused")
fun View.setVisible(shouldBeVisible: Boolean) {
    visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
}

@Suppress("unused")
fun View.setInvisible(shouldBeVisible: Boolean) {
    visibility = if (shouldBeVisible) View.VISIBLE else View.INVISIBLE
}
