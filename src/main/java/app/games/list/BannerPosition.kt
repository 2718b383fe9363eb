/*
 * Models a progress banner of five points, of which the first finishedTasksCount are fulfilled.
 * Any two BannerPosition items match as the same item, and only the count decides whether their
 * contents differ.
 */
package app.games.list

class BannerPosition(val finishedTasksCount: Int): PrimaryBannerItem {

    val pointsCount = 5

    /**
     * Built once at construction; for example, finishedTasksCount 2 gives FULFILLED at indexes 0
     * and 1 and POINT at 2 to 4.
     */
    val points = List(pointsCount) { index ->
        CalverioPointsItem(
            position = index,
            type = if(index < finishedTasksCount) PointType.FULFILLED else PointType.POINT
        )
    }

    override fun isSameItem(other: PrimaryBannerItem) = other is BannerPosition

    override fun isContentSame(other: PrimaryBannerItem) = other == this

    override val viewType: Int
        get() = 2

    val isCompleted get() = finishedTasksCount >= pointsCount

    override fun toString(): String {
        return "CalverioBannerItem(finishedTasksCount=$finishedTasksCount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerPosition) return false
        return finishedTasksCount == other.finishedTasksCount
    }

    override fun hashCode(): Int = finishedTasksCount

    companion object {
        const val CONTENT_VIEW_TYPE = 8
    }
}
