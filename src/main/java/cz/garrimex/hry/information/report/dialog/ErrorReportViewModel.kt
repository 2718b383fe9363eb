/*
 * Holds the error report dialog's state: whether logs exist, whether sending is enabled, the count
 * returned by a send, and the close and retry events for the fragment. The reason given to
 * setReason decides whether the send button and automatic sending are offered, and it must be set
 * before a send or before logCount changes. Sending reads the first user list, posts screen states
 * around the request and stores the returned count.
 */
package cz.garrimex.hry.information.report.dialog

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import apilogs.RxLogRepository
import cz.garrimex.apilogs.api.model.Reason
import events.Event
import app.rx.RxViewModel
import app.screenstate.NamedState
import app.screenstate.Ready
import app.screenstate.ScreenStateHolder
import app.screenstate.toScreenState
import app.user.UserRepository

class ErrorReportViewModel(
    private val apiLogger: RxLogRepository,
    private val userRepository: UserRepository,
) : RxViewModel() {

    val events = ScreenStateHolder(NamedState())

    val isAutoSendAllowed = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Boolean>()
    private val areThereLogsToSend = MutableLiveData<Boolean>()
    /**
     * Stays false until both sources have emitted, then is true only when logs exist and the ready
     * flag is false.
     */
    val sendEnabled =
        SendEnabledLiveData(areThereLogsToSend, events.readyFlag)

    val logCount = MutableLiveData<Long>()
    /**
     * For example, a count of 3 with any reason but MANUAL_SEND shows the button, while a count of
     * 0 hides it.
     */
    val showSendButton: LiveData<Boolean> = logCount.map { it != 0L && reason != Reason.MANUAL_SEND }

    val retryEvent = MutableLiveData<Event<Unit>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    private lateinit var reason: Reason

    init {
        subscribe(apiLogger.hasLogsSince(), { areThereLogsToSend.value = it })
    }

    fun onAgreeCheckBoxClick() {
        isLoading.value?.let { apiLogger.setLogDialogSuppressed(it) }
    }

    fun onSecondButtonClick() {
        retryEvent.value = Event(Unit)
    }

    fun onThirdButtonClick() {
        events.postState(Ready)
        subscribe(
            userRepository.observeUsers()
                .firstOrError()
                .flatMap {
                    apiLogger.sendReport(
                        osVersion = Build.VERSION.RELEASE,
                        appVersion = "1.1.42.51_WEB",
                        playerId = it.firstOrNull()?.playerId,
                        reason = reason
                    )
                },
            {
                events.postState(NamedState())
                logCount.value = it
            }, {
                events.postState(it.toScreenState())
            }
        )
    }

    fun onFirstButtonClick() {
        closeEvent.value = Event(Unit)
    }

    fun setReason(reason: Reason) {
        this.reason = reason
        isAutoSendAllowed.value = reason != Reason.MANUAL_SEND
    }
}
