package cz.garrimex.bravovel.model

/**
 * Returns the purpose paired with this one: the two ticket notification
 * purposes map to each other.
 * 
 * @return the paired purpose, or null if there is none
 */
fun Purpose.getDependantPurpose() = when(this) {
    // The pairing is symmetric, so applying it twice returns the starting purpose.
    Purpose.NOTIFICATIONS_ALL_TICKETS -> Purpose.NOTIFICATIONS_WINNING_TICKETS
    Purpose.NOTIFICATIONS_WINNING_TICKETS -> Purpose.NOTIFICATIONS_ALL_TICKETS
    else -> null
}
