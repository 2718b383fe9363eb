/*
 * Game tile inside a category section: the GameInfo fields plus orientation, code name, a mutable
 * position and the category. Diffing treats id plus category as identity, so the same game can
 * appear in several categories as separate items. equals covers all ten fields for the content
 * check.
 */
package app.games.list

import app.composite.DiffItem
import app.utils.VerticalBias
import cz.garrimex.hry.games.model.enums.GameCategory
import cz.garrimex.hry.games.model.enums.GameOrientation

/**
 * positionInCategory is a var yet part of equals and hashCode, so changing it while the item sits
 * in a hash-based collection leaves it filed under its old hash.
 */
class Game(
    override val id: Int,
    override val imageUrl: String?,
    override val imageVerticalBias: VerticalBias?,
    override val name: String,
    private val orientation: GameOrientation,
    override val isFavourite: Boolean,
    private val codeName: String,
    override val jackpotUrl: String?,
    var positionInCategory: Int,
    val gameCategory: GameCategory,
) : GameInfo, DiffItem {

    /**
     * Uses the same identifier, 4, as GameItem.
     */
    override val uniqueItemIdentifier: Int
        get() = 4

    /**
     * Example: id 10 in two different categories compares false here, so each row diffs on its
     * own.
     */
    override fun isSameItemAs(other: DiffItem): Boolean = other is Game && other.id == id && other.gameCategory == gameCategory
    override fun isContentSameAs(other: DiffItem): Boolean = this == other

    override fun toString(): String {
        return "GameInCategoryItem(id=$id, imageUrl=$imageUrl, imageVerticalBias=$imageVerticalBias, name=$name, orientation=$orientation, isFavourite=$isFavourite, codeName=$codeName, jackpotUrl=$jackpotUrl, positionInCategory=$positionInCategory, gameCategory=$gameCategory)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Game) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (imageVerticalBias != other.imageVerticalBias) return false
        if (name != other.name) return false
        if (orientation != other.orientation) return false
        if (isFavourite != other.isFavourite) return false
        if (codeName != other.codeName) return false
        if (jackpotUrl != other.jackpotUrl) return false
        if (positionInCategory != other.positionInCategory) return false
        if (gameCategory != other.gameCategory) return false

        return true
    }

    /**
     * A null image, vertical bias or jackpotUrl adds 0, and positionInCategory enters as its raw
     * Int.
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
        result = 31 * result + positionInCategory
        result = 31 * result + gameCategory.hashCode()
        return result
    }


}
