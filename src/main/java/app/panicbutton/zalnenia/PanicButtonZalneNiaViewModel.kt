/*
 * Loads the current user, then follows that player's exclusion countdown flow. Each model becomes
 * a Loaded state and a null asks for the dialog to close; a failure becomes Failure. Info clicks
 * send the loaded model's link as a one-off event.
 */
package app.panicbutton.zalnenia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.launchSafely
import app.user.UserRepository
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx3.await
import panicbutton.PanicButton
import zalnenia.PanicButtonZalneNiaState

/**
 * Counts down the temporary exclusion of the player who just logged in, from server time. The
 * dialog closes when the exclusion ends.
 */
class PanicButtonZalneNiaViewModel(
    private val panicButton: PanicButton,
    private val userRepository: UserRepository,
) : ViewModel() {

    val state = MutableStateFlow<PanicButtonZalneNiaState>(PanicButtonZalneNiaState.Loading)
    val closeRequested = MutableLiveData<Event<Unit>>()
    val link = MutableLiveData<Event<String>>()

    init {
        fetchScreenConfig()
    }

    fun fetchScreenConfig() {
        viewModelScope.launchSafely({ state.value = PanicButtonZalneNiaState.Failure(it) }) {
            // Resetting to Loading keeps a retried fetch from still showing an old Failure.
            state.value = PanicButtonZalneNiaState.Loading
            val user = userRepository.getCurrentUser().await()
            panicButton.getCountdownLoginExclusionFlow(user.playerId, user.token).collect { model ->
                if (model != null) {
                    state.value = PanicButtonZalneNiaState.Loaded(model)
                } else {
                    // A null model asks for the dialog to close, but collection goes on, so later
                    // values are still handled.
                    closeRequested.value = Event(Unit)
                }
            }
        }
    }

    fun onCloseClicked() {
        closeRequested.value = Event(Unit)
    }

    /**
     * Does nothing unless the state is Loaded, so no link is sent while loading or after a
     * failure.
     */
    fun onInfoClicked() {
        (state.value as? PanicButtonZalneNiaState.Loaded)?.let { link.value = Event(it.model.infoButtonLink) }
    }
}
