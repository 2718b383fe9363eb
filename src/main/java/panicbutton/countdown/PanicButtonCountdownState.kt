package panicbutton.countdown

import app.screens.models.Countdown

/**
 * State of the countdown screen: loading, the remaining exclusion with its texts, or the error of
 * the last load.
 */
sealed interface PanicButtonCountdownState {

    data object Loading : PanicButtonCountdownState

    data class Content(val countdown: Countdown) : PanicButtonCountdownState

    data class Error(val exception: Throwable) : PanicButtonCountdownState
}
