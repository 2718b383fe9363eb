package app.handlers

/**
 * Receiver of visibility changes.
 */
interface VisibilityHandler {
    /**
     * Called when the observed owner stops; onShown is called when it starts.
     */
    fun onHidden()
    fun onShown()
}
