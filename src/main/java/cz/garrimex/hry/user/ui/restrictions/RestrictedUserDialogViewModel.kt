/*
 * Holds the restricted-user dialog's two data-free user actions as LiveData events for the
 * fragment to carry out.
 */
package cz.garrimex.hry.user.ui.restrictions

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import events.Event

class RestrictedUserDialogViewModel : RxViewModel() {

    private val _navigateBackEvent = MutableLiveData<Event<Unit>>()
    val navigateBackEvent: MutableLiveData<Event<Unit>>
        get() = _navigateBackEvent

    private val _openUrlEvent = MutableLiveData<Event<Unit>>()
    val openUrlEvent: MutableLiveData<Event<Unit>>
        get() = _openUrlEvent

    /**
     * Each call wraps a fresh Unit, so repeated calls still produce a new event.
     */
    fun emitNavigateBack() {
        _navigateBackEvent.value = Event(Unit)
    }

    fun emitOpenUrl() {
        _openUrlEvent.value = Event(Unit)
    }
}
