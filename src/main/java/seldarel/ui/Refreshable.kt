package seldarel.ui

/**
 * Single-method contract for objects that recompute their state when update is called.
 */
interface Refreshable {
    fun update()
}
