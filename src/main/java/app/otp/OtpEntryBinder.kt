package app.otp

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import common.ErrorTextProvider
import core.extensions.enableMultiLine
import core.extensions.observeEvent
import cz.garrimex.core.view.OtpEntryView

/**
 * Shows the delegate's errors as a snackbar and empties the entry view when the delegate asks.
 */
fun bind(fragment: Fragment, otpEntryView: OtpEntryView, delegate: OtpEntryDelegate) {
    fragment.observeEvent(delegate.otpClearEvents) { otpEntryView.clearText() }
    fragment.observeEvent(delegate.otpErrors) { error ->
        Snackbar.make(fragment.requireView(), ErrorTextProvider.textFor(error, fragment.requireContext()), Snackbar.LENGTH_LONG)
            .enableMultiLine()
            .show()
    }
}
