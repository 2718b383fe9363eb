/*
 * Turns the dialog's clicks into single-use LiveData events that the fragment observes. Confirming
 * first calls hideAgeLimitDialog on the preferences and then requests navigation. Cancelling only
 * requests dismissal.
 */
package cz.garrimex.hry.games.agelimit

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import cz.garrimex.hry.games.detail.AgeLimitPreferences
import events.Event

class AgeLimitConfirmationViewModel(
    private val ageLimitSharedPrefs: AgeLimitPreferences,
) : RxViewModel() {

    val dismissEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent = MutableLiveData<Event<Unit>>()

    fun onConfirmClicked() {
        ageLimitSharedPrefs.hideAgeLimitDialog()
        navigateEvent.value = Event(Unit)
    }

    fun onCancelClicked() {
        dismissEvent.value = Event(Unit)
    }
}
