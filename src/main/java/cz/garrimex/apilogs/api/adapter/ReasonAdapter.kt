/*
 * Maps Reason values to snake_case JSON strings and back through one table, so both directions
 * stay consistent.
 */
package cz.garrimex.apilogs.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.apilogs.api.model.Reason

object ReasonAdapter {

    private val names = mapOf(
        Reason.MANUAL_SEND to "manual_send",
        Reason.TOO_MANY_LOGINS to "too_many_logins",
        Reason.PLACE_BET_FAILED to "place_bet_failed",
        Reason.MY_TICKETS_FAILED to "my_tickets_failed",
        Reason.GRID_DISPLAY_FAILED to "grid_display_failed"
    )

    @FromJson
    fun fromJson(value: String): Reason? {
        // The reverse lookup scans entries case-sensitively, so unknown text such as "MANUAL_SEND"
        // returns null.
        return names.entries.firstOrNull { it.value == value }?.key
    }

    @ToJson
    fun toJson(reason: Reason): String? {
        return names[reason]
    }
}
