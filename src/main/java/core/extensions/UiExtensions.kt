/*
 * Fragment UI helpers: view-lifecycle LiveData observers and long error snackbars with wrapping
 * text.
 */
package core.extensions

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import events.Event
import events.EventObserver

/**
 * Changes only a TextView under the snackbar text id; returns the same Snackbar.
 */
fun Snackbar.enableMultiLine() = this.apply {
    this.view.findViewById<View>(com.google.android.material.R.id.snackbar_text)
        .let {
            if (it is TextView) {
                it.isSingleLine = false
            }
        }
}

/**
 * Uses viewLifecycleOwner, so call only while the fragment has a view; null values never reach
 * observeFun.
 */
fun <T> Fragment.observeNonNull(liveData: LiveData<T>, observeFun: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { t ->
        if (t != null) {
            observeFun(t)
        }
    }
}

fun <T> Fragment.observeEvent(liveData: LiveData<Event<T>>, observeFun: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner, EventObserver { observeFun(it) })
}

fun Fragment.showErrorSnackbarRes(@StringRes errorResId: Int) {
    showErrorSnackbar(
        error = getString(errorResId)
    )
}

/**
 * Anchors to the activity's content view, so the fragment must be attached or requireActivity
 * throws.
 */
fun Fragment.showErrorSnackbar(error: String) {
    Snackbar.make(requireActivity().findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG)
        .enableMultiLine()
        .show()
}

fun Fragment.isContextAvailable() = androidx.webkit.WebViewCompat.getCurrentWebViewPackage(requireContext()) != null
