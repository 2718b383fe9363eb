/*
 * Game tile without category data, used as an element of GameCarousel. The id alone identifies it,
 * so an edit to the name, image, favourite flag or jackpot URL is a content change of the same
 * item, not a new item. equals and hashCode cover all eight constructor fields.
 */
package app.games.list

import app.composite.DiffItem
import app.utils.VerticalBias
import cz.garrimex.hry.games.model.enums.GameOrientation

class GameItem(
    override val id: Int,
    override val imageUrl: String?,
    override val imageVerticalBias: VerticalBias?,
    override val name: String,
    private val orientation: GameOrientation,
    override val isFavourite: Boolean,
    private val codeName: String,
    override val jackpotUrl: String?,
) : GameInfo, DiffItem {

    /**
     * Shares identifier 4 with Game, though isSameItemAs never matches a Game against a GameItem,
     * because each checks for its own type.
     */
    override val uniqueItemIdentifier: Int
        get() = 4

    /**
     * Example: toggling isFavourite keeps this true but makes isContentSameAs false.
     */
    override fun isSameItemAs(other: DiffItem): Boolean = other is GameItem && other.id == id
    override fun isContentSameAs(other: DiffItem): Boolean = this == other

    override fun toString(): String {
        return "GameItem(id=$id, imageUrl=$imageUrl, imageVerticalBias=$imageVerticalBias, name=$name, orientation=$orientation, isFavourite=$isFavourite, codeName=$codeName, jackpotUrl=$jackpotUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameItem) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (imageVerticalBias != other.imageVerticalBias) return false
        if (name != other.name) return false
        if (orientation != other.orientation) return false
        if (isFavourite != other.isFavourite) return false
        if (codeName != other.codeName) return false
        if (jackpotUrl != other.jackpotUrl) return false

        return true
    }

    /**
     * Null nullable fields add 0, which fits equals, where two nulls count as equal.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (imageVerticalBias?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + isFavourite.hashCode()
        result = 31 * result + codeName.hashCode()
        result = 31 * result + (jackpotUrl?.hashCode() ?: 0)
        return result
    }


}
