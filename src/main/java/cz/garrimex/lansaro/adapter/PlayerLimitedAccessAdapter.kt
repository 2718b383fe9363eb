/*
 * Converts RestrictionStatus to and from JSON strings, with NO_RESTRICTIONS carried as a null
 * label.
 */
package cz.garrimex.lansaro.adapter

import app.login.RestrictionStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object PlayerLimitedAccessAdapter {

    private val labels = mapOf(
        RestrictionStatus.BANNED to "Banned",
        RestrictionStatus.DECEASED to "Deceased",
        RestrictionStatus.NO_RESTRICTIONS to null
    )

    @FromJson
    fun fromJson(value: String): RestrictionStatus? = labels.entries.find { it.value == value }?.key

    @ToJson
    fun toJson(setId: RestrictionStatus): String? = labels[setId]
}
