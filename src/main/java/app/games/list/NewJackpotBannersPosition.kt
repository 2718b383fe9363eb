package app.games.list

/**
 * Payload from PelbeNoCarousel when only position changed; two payloads are equal when their
 * positions match.
 */
class NewJackpotBannersPosition(
    val position: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewJackpotBannersPosition) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        return position
    }

    override fun toString(): String {
        return "NewJackpotBannersPosition(position=$position)"
    }
}
