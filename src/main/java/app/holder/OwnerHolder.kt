/*
 * Memberless interface; its companion getOwner always returns null.
 */
package app.holder

interface OwnerHolder {

    companion object {
        fun getOwner(): OwnerHolder? {
            return null
        }
    }
}
