/*
 * Primary banner entries supply a view type and identity and content checks.
 */
package app.games.list

interface PrimaryBannerItem {
    val viewType: Int

    fun isSameItem(other: PrimaryBannerItem): Boolean
    fun isContentSame(other: PrimaryBannerItem): Boolean
}
