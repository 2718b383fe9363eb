package panicbutton.permanentlyexcluded

import app.screens.models.PermanentlyExcludedModel

/**
 * State of the permanently-excluded notice: loading, its texts, or the error of the last load.
 */
sealed interface ScreenState {

    data object Loading : ScreenState

    data class Content(val content: PermanentlyExcludedModel) : ScreenState

    data class Error(val error: Throwable) : ScreenState
}
