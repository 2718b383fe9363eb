/*
 * A game tile in a split-screen list. Identity is its id, and content is the id plus the image
 * URL. A changed image on the same id therefore counts as a content change, not a new item.
 */
package app.games.list

class SplitScreenGameItem(val id: Int, val imageUrl: String) : SplitScreenItem {

    override val viewType: Int
        get() = 1

    override fun isSameItem(other: SplitScreenItem): Boolean =
        other is SplitScreenGameItem && other.id == id

    override fun isContentSame(other: SplitScreenItem): Boolean = other == this


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitScreenGameItem) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Mixes both compared fields, so tiles equal by id and URL always share a hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "SplitScreenGameItem(id=$id, imageUrl=$imageUrl)"
    }


}
