package app.panicbutton.intro

import app.screens.models.IntroModel

/**
 * Sealed, so the when in drawStateContainer must cover Progress, Content and Error.
 */
sealed interface PanicButtonState {
    data object Progress : PanicButtonState

    data class Content(
        val intro: IntroModel,
        val loadingVisible: Boolean
    ) : PanicButtonState

    data class Error(
        val throwable: Throwable
    ) : PanicButtonState
}
