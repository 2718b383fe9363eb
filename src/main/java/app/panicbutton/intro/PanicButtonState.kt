/*
 * Models the panic button intro screen as loading, loaded intro content or a failure.
 */
package app.panicbutton.intro

import app.screens.models.Intro

sealed interface PanicButtonState {
    data object Progress : PanicButtonState

    /**
     * When loadingVisible is true, the intro stays on screen and only the button becomes a
     * progress indicator.
     */
    data class Content(
        val intro: Intro,
        val loadingVisible: Boolean
    ) : PanicButtonState

    data class Error(
        val throwable: Throwable
    ) : PanicButtonState
}
