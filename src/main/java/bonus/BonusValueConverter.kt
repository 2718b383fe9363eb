/*
 * Provides paired forward and reverse conversions between strings and date-times, Origin and
 * PlayerStatus2. Both date directions share one formatter, so formatDateTime output parses back
 * with parseDateTime.
 */
package bonus

import app.login.Origin
import app.ui.CzechLocale
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Converts bonus-related values to and from their string form. */
class BonusValueConverter {
    /**
     * Uses 24-hour HH with seconds and no zone or fraction.
     */
    private val dateFormatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd HH:mm:ss")
        .withLocale(CzechLocale.locale)

    fun formatDateTime(localDateTime: LocalDateTime?): String? {
        return localDateTime?.format(dateFormatter)
    }

    fun toLinkValue(linkType: Origin?): String? {
        return linkType?.value
    }

    fun toStatusName(status: PlayerStatus2): String {
        return status.statusName
    }

    // Nullable reverse converter
    fun parseDateTime(value: String?): LocalDateTime? {
        // A null input gives null. Text not matching the pattern throws DateTimeParseException.
        return value?.let {
            LocalDateTime.parse(it, dateFormatter)
        }
    }

    // Nullable reverse converter
    fun findLinkType(value: String?): Origin? = Origin.values().find { it.value == value }

    /**
     * The match is exact and case-sensitive. Unknown text, such as "posfullverified", makes first
     * throw NoSuchElementException.
     */
    fun findStatus(value: String): PlayerStatus2 =
        PlayerStatus2.values().first { it.statusName == value }
}
