/*
 * In the error state, tints the input layout's start icon with the error color and shows the
 * message; otherwise removes both the tint and the message.
 */
package app.view.binding

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import cz.garrimex.hry.R

fun TextInputLayout.setErrorWithTint(shouldShowError: Boolean, errorMessageRes: String) {
    val errorTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.errorColor))
    setStartIconTintList(if (shouldShowError) errorTint else null)
    error = if (shouldShowError) errorMessageRes else null
}
