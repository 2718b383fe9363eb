package panicbutton.redirection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.launchSafely
import app.user.UserRepository
import elroro.ExclusionState
import events.Event
import kotlinx.coroutines.rx3.await
import panicbutton.PanicButton

/**
 * Decides where the panic button leads the logged-in player: to the intro when not excluded, to
 * the countdown of a running exclusion, or to the permanently-excluded notice. A disabled feature
 * or a failed check closes the dialog.
 */
class PanicButtonRedirectionViewModel(
    private val panicButton: PanicButton,
    private val userRepository: UserRepository,
) : ViewModel() {

    val introEvents = MutableLiveData<Event<Unit>>()
    val countdownEvents = MutableLiveData<Event<Unit>>()
    val permanentlyExcludedEvents = MutableLiveData<Event<Unit>>()
    val closeEvents = MutableLiveData<Event<Unit>>()

    init {
        viewModelScope.launchSafely({ closeEvents.value = Event(Unit) }) {
            val user = userRepository.getCurrentUser().await()
            when (panicButton.getPlayerExclusion(user.playerId, user.token)) {
                ExclusionState.NOT_EXCLUDED -> introEvents.value = Event(Unit)
                ExclusionState.TEMPORARILY_EXCLUDED -> countdownEvents.value = Event(Unit)
                ExclusionState.PERMANENTLY_EXCLUDED -> permanentlyExcludedEvents.value = Event(Unit)
                ExclusionState.FEATURE_DISABLED -> closeEvents.value = Event(Unit)
            }
        }
    }
}
