/*
 * A list entry wrapping jackpot banners and a position. Any two instances are the same item, and
 * content is compared by both fields. When only the position moved, it gives the diff a
 * NewJackpotBannersPosition payload rather than a full change.
 */
package app.games.list

import app.composite.DiffItem

class PelbeNoCarousel(
    val banners: List<JackpotItem>,
    val position: Int
) : DiffItem {
    override val uniqueItemIdentifier: Int
        get() = 9

    val isSingleBanner: Boolean
        get() = banners.size == 1

    /**
     * A payload comes back only when the banners are equal and the position differs. For example,
     * old position 0 and new 2 with the same banners give NewJackpotBannersPosition(2). A banner
     * change or an old item of another type gives null.
     */
    override fun getDiffPayload(oldItem: DiffItem): Any? {
        if (oldItem !is PelbeNoCarousel) return null
        return if (oldItem.banners == banners && oldItem.position != position) {
            NewJackpotBannersPosition(position)
        } else null
    }

    override fun isSameItemAs(other: DiffItem): Boolean =
        other is PelbeNoCarousel

    override fun isContentSameAs(other: DiffItem): Boolean = other == this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is PelbeNoCarousel)) return false
        if (banners != other.banners) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = banners.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "PelbeNoCarousel(banners=$banners, position=$position)"
    }
}
