/*
 * Holds the Czech locale and the Prague time zone as shared constants.
 */
package app.ui

import java.time.ZoneId
import java.util.Locale

object CzechLocale {
    val locale: Locale = Locale("cs", "CZ")
    val zoneId: ZoneId = ZoneId.of("Europe/Prague")
}
