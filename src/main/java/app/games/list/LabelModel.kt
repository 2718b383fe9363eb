/*
 * Singleton placeholder entry for a split-screen list. Both checks match only itself, and its hash
 * is a fixed constant.
 */
package app.games.list

object LabelModel : SplitScreenItem {
    override val viewType: Int
        get() = 2

    override fun isSameItem(other: SplitScreenItem) = other is LabelModel

    override fun isContentSame(other: SplitScreenItem) = other == this

    override fun hashCode(): Int = 75906606

    override fun toString(): String {
        return "EmptySplitScreenItem"
    }
}
