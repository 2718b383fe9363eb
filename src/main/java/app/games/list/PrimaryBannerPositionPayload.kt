/*
 * A value payload carrying a new banner position and whether to animate the tab. Two payloads are
 * equal when both fields match.
 */
package app.games.list

class PrimaryBannerPositionPayload(
    val position: Int,
    val animateTab: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is PrimaryBannerPositionPayload)) return false
        if (position != other.position) return false
        if (animateTab != other.animateTab) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds in both fields that equals compares, so equal payloads always share a hash.
        var result = position
        result = 31 * result + animateTab.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrimaryBannerPositionPayload(position=$position, animateTab=$animateTab)"
    }
}
