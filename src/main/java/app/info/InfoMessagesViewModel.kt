/*
 * Polls the repository every five minutes while started, publishing soft messages to LiveData and
 * handing soft and hard messages to the navigation queue. startPolling and stopPolling share one
 * subscription. Each poll handles its result on the main thread, and a failed poll becomes
 * NoneInfoMessage so the interval keeps running.
 */
package app.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import cz.garrimex.hry.info.response.CyveDexMessage
import cz.garrimex.hry.info.response.NoneInfoMessage
import cz.garrimex.hry.info.response.SoftInfoMessage
import events.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.navigation.queue.CyveDex
import app.navigation.queue.NavigationQueueControllerImpl
import app.navigation.queue.SoftInfo
import java.util.concurrent.TimeUnit

class InfoMessagesViewModel(
    private val repo: InfoMessageRepository,
    private val navigationQueueDelegate: NavigationQueueControllerImpl,
) : PollingController {

    val navigationEvents = MutableLiveData<Event<Unit>>()
    val softInfoMessages = MutableLiveData<SoftInfoMessage>()
    val messageText: LiveData<String> = softInfoMessages.map { it.text }

    val startupEvents = MutableLiveData<Event<Unit>>()
    /**
     * Cleared after the first result that is not a CyveDexMessage, so startupEvents fires at most
     * once per view model instance.
     */
    private var startupPending = true

    private var subscription: Disposable? = null

    private fun showStartupEvent() {
        if (startupPending) {
            startupEvents.value = Event(Unit)
            startupPending = false
        }
    }

    override fun stopPolling() {
        subscription?.dispose()
        subscription = null
    }

    override fun startPolling() {
        subscription?.dispose()
        // Disposing first means repeated startPolling calls never leave two intervals running; a
        // zero initial delay sends the first request immediately, and flatMapSingle lets polls
        // overlap if a request outlasts five minutes.
        subscription =
                Observable
                    .interval(0L, 5L, TimeUnit.MINUTES)
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle {
                        // onErrorReturnItem keeps one failed request from terminating the whole
                        // interval stream, so the bare subscribe never receives an error from it.
                        repo
                            .getInfoMessages()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess { info ->
                                // Hard info messages skip the startup and navigation events
                                if (info !is CyveDexMessage) {
                                    showStartupEvent()
                                    // Both SoftInfoMessage and NoneInfoMessage results emit a
                                    // navigation event on every poll.
                                    navigationEvents.value = Event(Unit)
                                }

                                when (info) {
                                    is CyveDexMessage -> {
                                        // Enqueue hard info entry to the navigation queue
                                        navigationQueueDelegate
                                                .enqueueEvent(CyveDex(info), true)
                                    }
                                    is SoftInfoMessage -> {
                                        // Enqueue soft info item as entry
                                        softInfoMessages.value = info
                                        navigationQueueDelegate.enqueueEvent(SoftInfo(info))
                                    }
                                    NoneInfoMessage -> {
                                        // Nothing to enqueue
                                    }
                                }
                            }
                            .onErrorReturnItem(NoneInfoMessage)
                }
                .subscribe()
    }
}
