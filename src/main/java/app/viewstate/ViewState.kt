/*
 * Sealed set of screen states: a loading marker, a failure carrying its throwable, or loaded
 * content with a loading-visibility flag and an optional period.
 */
package app.viewstate

import app.screens.models.LongExclusion

sealed interface ViewState {

    data object Progress : ViewState

    /**
     * Ultimately, any error-like state.
     */
    data class Error(val throwable: Throwable) : ViewState

    data class Content(
        val longExclusion: LongExclusion,
        val loadingVisible: Boolean,
        val selectedPeriod: String?
    ) : ViewState {

    }
}
