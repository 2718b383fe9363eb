/*
 * Jackpot list entries supply a view type, identity and content checks, and a change payload.
 */
package app.games.list

interface JackpotItem {
    val viewType: Int
    fun getChangePayload(oldItem: JackpotItem): Any?
    fun isSameItem(other: JackpotItem): Boolean
    fun isContentSame(other: JackpotItem): Boolean
}
