/*
 * List loading states; a critical Error replaces the list content.
 */
package app.listing

sealed interface ViewState {
    data object Loading : ViewState
    data object Content : ViewState
    data class Error(val isCritical: Boolean, val throwable: Throwable) : ViewState
}
