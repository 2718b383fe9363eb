/*
 * Binding helpers that fill text and image views from a screen state's message, title, icon or
 * error action label; a null state clears the text.
 */
@file:JvmName("TextStateBindings")

package app.view.binding

import android.widget.ImageView
import android.widget.TextView
import app.screenstate.ErrorScreenState
import app.screenstate.ScreenState
import app.screenstate.SealedScreenState
import app.screenstate.getActionLabel
import app.screenstate.getIconRes
import app.screenstate.getMessage
import app.screenstate.getTitle

fun TextView.setStateText(state: ScreenState?) {
    this.text = state?.getMessage(context)
}

fun ImageView.setStateIcon(state: ScreenState?) {
    // A null state leaves the image that was set before unchanged instead of clearing it.
    state?.getIconRes()?.let {
        setImageResource(it)
    }
}


fun TextView.setResolvedStateText(state: ScreenState?) {
    this.text = state?.getTitle(context)
}

fun TextView.setStateTextFromWrapper(state: SealedScreenState?) {
    // Any state other than ErrorScreenState clears the text.
    this.text = (state as? ErrorScreenState)?.dialogError?.getActionLabel(context)
}
