/*
 * One dot in the BannerPosition progress row, holding its index and whether it is fulfilled;
 * equality and hash cover both fields, so lists of these compare by value.
 */
package app.games.list

class CalverioPointsItem(
    val position: Int,
    val type: PointType,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalverioPointsItem) return false
        if (position != other.position) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = position
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalverioPointsItem(position=$position, type=$type)"
    }
}
