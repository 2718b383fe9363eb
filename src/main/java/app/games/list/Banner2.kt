/*
 * Holds one banner slide's image, texts, link and code name, and serves two diffable lists through
 * DiffItem and PrimaryBannerItem. Both interfaces match items by position alone and compare
 * contents with the field-by-field equals. A slide therefore keeps its identity when its text or
 * image changes.
 */
package app.games.list

import app.composite.DiffItem

class Banner2(
    val position: Int,
    val imageUrl: String,
    val title: String,
    val buttonText: String,
    val link: String,
    val codeName: String,
) :DiffItem, PrimaryBannerItem {


    override val viewType: Int
        get() = 1

    override val uniqueItemIdentifier: Int
        get() = 5

    /**
     * Both same-item checks call this, and any argument that is not a Banner2 yields false.
     */
    private fun matchesPosition(other: Any?): Boolean =
        other is Banner2 && position == other.position

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Banner2) return false

        if (position != other.position) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (buttonText != other.buttonText) return false
        if (link != other.link) return false
        if (codeName != other.codeName) return false

        return true
    }

    /**
     * Folds the six fields with factor 31 in the same order as equals, so banners that are equal
     * also hash equally.
     */
    override fun hashCode(): Int =
        position.times(31).plus(imageUrl.hashCode()).times(31)
            .plus(title.hashCode()).times(31)
            .plus(buttonText.hashCode()).times(31)
            .plus(link.hashCode()).times(31)
            .plus(codeName.hashCode())

    override fun isContentSame(other: PrimaryBannerItem): Boolean = this == other

    override fun isSameItem(other: PrimaryBannerItem): Boolean = matchesPosition(other)

    override fun isContentSameAs(other: DiffItem): Boolean = this == other

    override fun isSameItemAs(other: DiffItem): Boolean = matchesPosition(other)

    override fun toString(): String {
        return "BannerItem(position=$position, imageUrl=$imageUrl, title=$title, buttonText=$buttonText, link=$link, codeName=$codeName)"
    }


}
