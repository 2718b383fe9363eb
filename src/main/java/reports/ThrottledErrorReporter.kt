/*
 * Decides when an error should surface a report dialog: generic errors try at once, and network
 * errors try only after a running count reaches three. A shown dialog resets that count.
 */
package reports

import androidx.lifecycle.MutableLiveData
import apilogs.PlainLogRepository
import cz.garrimex.apilogs.api.model.Reason
import events.Event

class ThrottledErrorReporter(private val apiLogger: PlainLogRepository) : ErrorReporter {
    override val events = MutableLiveData<Event<Reason>>()
    private var errorCount = 0

    // Network errors are only reported once three of them have accumulated.
    override fun onNetworkError(reason: Reason) {
        errorCount++
        if (errorCount >= 3) {
            flush(reason)
        }
    }

    override fun onGenericError(reason: Reason) {
        flush(reason)
    }

    private fun flush(reason: Reason) {
        if (apiLogger.shouldShowLogDialog()) {
            events.postValue(Event(reason))
            // The count resets only when the dialog is allowed; if it is refused, every later
            // network error tries again.
            errorCount = 0
        }
    }
}
