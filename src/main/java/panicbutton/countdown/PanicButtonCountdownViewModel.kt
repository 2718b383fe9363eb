/*
 * Loads the countdown content for the current user and turns each step into screen state or
 * one-time navigation events. Construction starts fetchScreenConfig, so the screen begins in
 * Loading and moves to Content or Error. onLongerBreakClicked looks up the user's current
 * exclusion period and fires one of three events depending on it. In both flows, the user is
 * looked up again before each call to panicButton.
 */
package panicbutton.countdown

import app.coroutines.launchSafely

import app.user.UserRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.garrimex.hry.user.panicbutton.longexclusion.LongExclusionPayload

import events.Event

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx3.await

import panicbutton.PanicButton
import elroro.ExclusionPeriod

class PanicButtonCountdownViewModel(
    private val userRepository: UserRepository,
    private val panicButton: PanicButton
) : ViewModel() {

    /**
     * It starts as Loading, so collectors see progress before the first fetch finishes.
     */
    val stateFlow = MutableStateFlow<PanicButtonCountdownState>(
        PanicButtonCountdownState.Loading
    )
    /**
     * Only the two shorter periods travel on this event as a payload, while MORE_THAN_MONTH and
     * NONE use the separate Unit events below.
     */
    val exclusionEvent = MutableLiveData<Event<LongExclusionPayload>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()
    val moreThanMonthEvent = MutableLiveData<Event<Unit>>()

    init {
        fetchScreenConfig()
    }

    fun dismiss() {
        dismissEvent.value = Event(Unit)
    }

    fun onLongerBreakClicked() {
        // Any failure, including the user lookup, dismisses the screen instead of showing an
        // error.
        viewModelScope.launchSafely(errorHandle = { dismissEvent.value = Event(Unit) }) {
            val user = userRepository.getCurrentUser().await()
            val exclusionPeriod = panicButton.getCurrentExclusionPeriod(user.playerId, user.token)
            when (exclusionPeriod) {
                ExclusionPeriod.NONE -> dismissEvent.value = Event(Unit)
                ExclusionPeriod.LESS_THAN_WEEK -> exclusionEvent.value = Event(LongExclusionPayload.LESS_THAN_WEEK)
                ExclusionPeriod.LESS_THAN_MONTH -> exclusionEvent.value = Event(LongExclusionPayload.LESS_THAN_MONTH)
                ExclusionPeriod.MORE_THAN_MONTH -> moreThanMonthEvent.value = Event(Unit)
            }
        }
    }

    /**
     * It is public so a retry can call it again, and it emits Loading first, so a retry after
     * Error shows progress again.
     */
    fun fetchScreenConfig() {
        viewModelScope.launchSafely(
            errorHandle = { error -> stateFlow.emit(PanicButtonCountdownState.Error(error)) }
        ) {
            stateFlow.emit(PanicButtonCountdownState.Loading)
            val user = userRepository.getCurrentUser().await()
            // Collecting continues after a null model, so a null fires dismiss while a later
            // non-null model would still replace the state with Content.
            panicButton.getCountdownExclusionFlow(user.playerId, user.token).collect { model ->
                if (model != null) {
                    stateFlow.emit(
                        PanicButtonCountdownState.Content(model)
                    )
                } else {
                    dismissEvent.value = Event(Unit)
                }
            }
        }
    }
}
