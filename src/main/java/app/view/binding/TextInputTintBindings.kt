package app.view.binding

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.base2.DimenIds
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setErrorWithTint(shouldShowError: Boolean, errorMessageRes: String) {
    // The error tint applies only while the error shows. Otherwise the start icon's tint list is
    // cleared.
    val errorTint = ColorStateList.valueOf(ContextCompat.getColor(context, DimenIds.errorColor))
    startIconTintList = if (shouldShowError) errorTint else null
    error = if (shouldShowError) errorMessageRes else null
}
