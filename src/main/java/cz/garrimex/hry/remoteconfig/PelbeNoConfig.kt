/*
 * Remote config entry that pairs a JackpotAggregate type with a visibility flag, read through
 * Moshi's generated adapter.
 */
package cz.garrimex.hry.remoteconfig

import app.jackpot2.JackpotAggregate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelbeNoConfig(
    @Json(name = "type") val type: JackpotAggregate,
    @Json(name = "isVisible") val isVisible: Boolean
)
