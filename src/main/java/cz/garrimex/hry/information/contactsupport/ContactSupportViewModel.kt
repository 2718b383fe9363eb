/*
 * Holds the result event that postSuccess fires and the contact support dialog observes.
 */
package cz.garrimex.hry.information.contactsupport

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import events.Event

class ContactSupportViewModel : RxViewModel() {
    val result: MutableLiveData<Event<Unit>> = MutableLiveData()

    fun postSuccess() {
        // Setting value rather than posting it means callers must be on the main thread.
        result.value = Event(Unit)
    }
}
