/*
 * Wraps a list of GameItem rows under one carousel type for a diffable list. The carousel type
 * alone identifies the row, so it keeps its identity while its games change. Content compares the
 * type and the whole game list, which checks GameItem.equals element by element.
 */
package app.games.list

import app.composite.DiffItem
import cz.garrimex.hry.games.model.enums.CarouselType

class GameCarousel(
    private val carouselType: CarouselType,
    val gameList: List<GameItem>
): DiffItem {

    override val uniqueItemIdentifier: Int
        get() = 3

    override fun isContentSameAs(other: DiffItem): Boolean = this == other

    override fun isSameItemAs(other: DiffItem): Boolean = other is GameCarousel && carouselType == other.carouselType

    override fun toString(): String {
        return "CarouselItem(carouselType=$carouselType, gameList=$gameList)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameCarousel) return false

        if (carouselType != other.carouselType) return false
        if (gameList != other.gameList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = carouselType.hashCode()
        result = 31 * result + gameList.hashCode()
        return result
    }
}
