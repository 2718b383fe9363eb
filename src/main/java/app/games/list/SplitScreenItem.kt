/*
 * Split-screen list entries supply a view type and identity and content checks.
 */
package app.games.list

interface SplitScreenItem {

    val viewType: Int

    fun isSameItem(other: SplitScreenItem): Boolean
    fun isContentSame(other: SplitScreenItem): Boolean

}
