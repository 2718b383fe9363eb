/*
 * Provider button item with span size 3; data-class equality decides both same item and same
 * content.
 */
package app.jackpot2

data class JackpotButtonItem(override val provider: GameProvider) : JackpotItem {

    override val spanSize = 3

    override fun isSameItem(other: JackpotItem): Boolean {
        return other == this
    }

    override fun isSameContent(other: JackpotItem): Boolean {
        return other == this
    }
}
