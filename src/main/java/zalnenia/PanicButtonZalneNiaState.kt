package zalnenia

import app.screens.models.ZalneNia

/**
 * State of the temporarily-excluded dialog at login: loading, the remaining exclusion with its
 * texts, or the error of the last load.
 */
sealed interface PanicButtonZalneNiaState {

    data object Loading : PanicButtonZalneNiaState

    data class Loaded(val model: ZalneNia) : PanicButtonZalneNiaState

    data class Failure(val throwable: Throwable) : PanicButtonZalneNiaState
}
