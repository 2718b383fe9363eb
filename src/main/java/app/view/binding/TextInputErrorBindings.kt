/*
 * Shows the given error message on an input layout, or turns its error display off.
 */
package app.view.binding

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setErrorOrClear(shouldShowError: Boolean, errorMessageRes: String) {
    if (shouldShowError) error = errorMessageRes else isErrorEnabled = false
}
