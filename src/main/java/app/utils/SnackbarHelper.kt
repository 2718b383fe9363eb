package app.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarHelper {

    private var snackbar: Snackbar? = null

    fun showSnackbar(root: View, message: String, onShown: (() -> Unit)?) {
        // While the current snackbar is shown, nothing new is shown and onShown is not
        // called.
        if (snackbar?.isShown == true) return
        onShown?.invoke()
        snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG).apply { show() }
    }
}
