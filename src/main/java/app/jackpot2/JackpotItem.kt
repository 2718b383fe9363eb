/*
 * Common shape of jackpot list rows: provider, span size, identity and content checks.
 */
package app.jackpot2

interface JackpotItem {

    val provider: GameProvider

    val spanSize: Int

    fun isSameItem(other: JackpotItem): Boolean

    fun isSameContent(other: JackpotItem): Boolean

    /**
     * Returns null unless an implementation overrides it.
     */
    fun getChangePayload(oldItem: JackpotItem): Any? = null
}
