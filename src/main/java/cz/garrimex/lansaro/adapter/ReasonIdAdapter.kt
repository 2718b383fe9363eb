/*
 * Maps ReasonId to and from integer JSON codes, where 129 is the only known code and decodes to
 * RESTRICTED.
 */
package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.lansaro.model.response.ReasonId

object ReasonIdAdapter {

    private val labels = mapOf(
        ReasonId.RESTRICTED to 129
    )

    @FromJson
    fun fromJson(value: Int): ReasonId = labels.entries.find { it.value == value }?.key ?: ReasonId.UNKNOWN

    @ToJson
    fun toJson(setId: ReasonId): Int? = labels[setId]
}
