package reports

import Cd.h_2
import androidx.lifecycle.z_2
import apilogs.RxLogRepository
import app.rx.RxViewModel
import events.Event
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import reports2.NoReportsItem
import reports2.ReportItem

class ReportsViewModel(private val apiLogger: RxLogRepository) : RxViewModel() {
    val events = z_2<Event<Unit>>()

    private fun observeSentReports(): h_2<List<ReportItem>> =
        apiLogger.reports.G { list ->
            list.map {
                // Converted to wall-clock time in the device's default zone, so the displayed time
                // follows device settings.
                ReportItem(it.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime(), it.id)
            }
        }

    /**
     * Until the first combined value arrives, the send button is disabled and only the placeholder
     * is listed.
     */
    private val _state = MutableStateFlow(ReportsState(false, listOf(NoReportsItem)))
    val state: StateFlow<ReportsState> = _state.asStateFlow()

    // An empty list of sent reports is shown as a single "no reports" item.
    private fun combineState(): h_2<ReportsState> =
        h_2.g(
            apiLogger.observeSendEnabled(),
            observeSentReports()
        ) { isSendButtonEnabled: Boolean, sentReports: List<ReportItem> ->
            ReportsState(isSendButtonEnabled, sentReports.ifEmpty { listOf(NoReportsItem) })
        }

    init {
        // Subscribed once at construction; each emission replaces the whole state rather than
        // patching it.
        combineState().subscribeWithDefaults { _state.value = it }
    }

    fun sendReports() {
        apiLogger.deleteAllLogs().executeWithDefaults()
    }

    fun dismiss() {
        events.o(Event(Unit))
    }
}
