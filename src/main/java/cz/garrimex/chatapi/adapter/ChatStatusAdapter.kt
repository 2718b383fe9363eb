/*
 * Moshi adapter that maps each ChatStatus to an integer wire code from -1 to 2 and back.
 */
package cz.garrimex.chatapi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.chatapi.model.enums.ChatStatus

object ChatStatusAdapter {
    private val statusValues = mapOf(
        ChatStatus.BOT to -1,
        ChatStatus.WAITING_FOR_AGENT to 0,
        ChatStatus.AGENT to 1,
        ChatStatus.INACTIVE to 2
    )

    @FromJson
    fun fromJson(value: Int): ChatStatus? =
        statusValues.entries.firstOrNull { it.value == value }?.key

    @ToJson
    fun toJson(status: ChatStatus): Int? =
        statusValues[status]
}
