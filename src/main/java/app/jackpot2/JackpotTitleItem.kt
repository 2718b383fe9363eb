/*
 * Provider title item with span size 1; data-class equality decides both same item and same
 * content.
 */
package app.jackpot2

data class JackpotTitleItem(override val provider: GameProvider) : JackpotItem {

    override val spanSize = 1

    override fun isSameItem(other: JackpotItem): Boolean {
        return other == this
    }

    override fun isSameContent(other: JackpotItem): Boolean {
        return other == this
    }
}
