package app.panicbutton.permanentexclusion

import app.screens.models.PermanentExclusionModel

/**
 * State of the permanent exclusion screen: the terms are ticked in Data, and isLoading is true
 * while the exclusion request runs.
 */
sealed interface PanicButtonPermanentExclusionState {

    data object Loading : PanicButtonPermanentExclusionState

    data class Data(
        val model: PermanentExclusionModel,
        val isChecked: Boolean,
        val isLoading: Boolean,
    ) : PanicButtonPermanentExclusionState

    data class Error(val throwable: Throwable) : PanicButtonPermanentExclusionState
}
