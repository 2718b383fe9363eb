package app.screenstate

/**
 * An error shown over the content for a while (ErrorStateViewModel.showError), with its dialog
 * state giving the texts.
 */
data class ErrorScreenState(val dialogError: DialogErrorState) : SealedScreenState()
