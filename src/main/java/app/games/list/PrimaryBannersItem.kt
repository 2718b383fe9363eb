/*
 * A list entry wrapping primary banners and a position. Any two instances are the same item, and
 * content is compared by banners and position. A position-only move produces a
 * PrimaryBannerPositionPayload instead of a full change.
 */
package app.games.list

import app.composite.DiffItem

class PrimaryBannersItem(
    val banners: List<PrimaryBannerItem>,
    val position: Int
) : DiffItem {
    override val uniqueItemIdentifier: Int
        get() = 6

    /**
     * True if any banner is a BannerPosition with isCompleted set; an empty list gives false.
     */
    val hasVisibleBanner: Boolean
        get() = banners.any {
            it is BannerPosition && it.isCompleted
        }

    val isSingleBanner: Boolean
        get() = banners.size == 1

    /**
     * A payload needs equal banners and a different position, otherwise the result is null.
     * animateTab is the negation of this new item's hasVisibleBanner, so tab animation is asked
     * for only when no completed BannerPosition is present.
     */
    override fun getDiffPayload(oldItem: DiffItem): Any? {
        if (oldItem !is PrimaryBannersItem) return null
        return if (oldItem.banners == banners && oldItem.position != position) {
            PrimaryBannerPositionPayload(position, !this.hasVisibleBanner)
        } else null
    }

    override fun isSameItemAs(other: DiffItem): Boolean =
        other is PrimaryBannersItem

    override fun isContentSameAs(other: DiffItem): Boolean = equals(other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is PrimaryBannersItem)) return false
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
        return "PrimaryBannersItem(banners=$banners, position=$position)"
    }
}
