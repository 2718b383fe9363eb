/*
 * Builds the reports screen state from the log repository and exposes it as a StateFlow. Two
 * repository streams, one saying whether logs exist to send and one carrying the sent reports, are
 * combined into a single ReportsState. A subscription started at construction writes that state
 * into the state flow. Button clicks either fire a one-shot event or start deleting logs.
 */
package reports

import androidx.lifecycle.MutableLiveData
import apilogs.RxLogRepository
import app.rx.RxViewModel
import events.Event
import io.reactivex.rxjava3.core.Flowable
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import reports2.NoReportsItem
import reports2.ReportItem

class ReportsViewModel(private val apiLogger: RxLogRepository) : RxViewModel() {
    val events = MutableLiveData<Event<Unit>>()

    private fun observeSentReports(): Flowable<List<ReportItem>> =
        apiLogger.getReports().map { list ->
            list.map {
                // Repository dates are converted to local wall-clock time using the device's
                // default zone at the moment of mapping.
                ReportItem(it.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime(), it.id)
            }
        }

    /**
     * Until both streams have emitted, combineLatest produces nothing, so the screen shows this
     * disabled, empty state.
     */
    private val _state = MutableStateFlow(ReportsState(false, listOf(NoReportsItem)))
    val uiState: StateFlow<ReportsState> = _state.asStateFlow()

    // An empty list of sent reports is shown as a single "no reports" item.
    private fun combineState(): Flowable<ReportsState> =
        Flowable.combineLatest(
            apiLogger.hasLogsSince(),
            observeSentReports()
        ) { isSendButtonEnabled: Boolean, sentReports: List<ReportItem> ->
            ReportsState(isSendButtonEnabled, sentReports.ifEmpty { listOf(NoReportsItem) })
        }

    init {
        subscribe(combineState(), { _state.value = it })
    }

    fun onClearHistoryButtonClicked() {
        // Only the deletion is started here; the state changes only when the combined streams emit
        // again.
        subscribe(apiLogger.deleteAllLogs())
    }

    fun onSendButtonClicked() {
        events.value = Event(Unit)
    }
}
