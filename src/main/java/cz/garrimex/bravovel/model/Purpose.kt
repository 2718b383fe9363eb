package cz.garrimex.bravovel.model

/**
 * A consent purpose. path is its code in the consent API: the URL segment, the Codes query value
 * and the purposeCode of a response (Gson reads an enum by its name, so the code is the name).
 */
enum class Purpose {
    WEB_MARKETING,
    ANALYTICS,
    THIRD_PARTY_CONTENT,
    MARKETING,
    FULL_MARKETING,
    DIVISION_MARKETING,
    NOTIFICATIONS_MARKETING,
    NOTIFICATIONS_ALL_TICKETS,
    NOTIFICATIONS_WINNING_TICKETS;

    val path: String
        get() = name
}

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
