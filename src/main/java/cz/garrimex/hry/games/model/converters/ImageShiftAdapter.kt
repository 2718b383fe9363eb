/*
 * Moshi adapter that stores a VerticalBias as a whole percentage: 0.357 writes 35 (truncated), and
 * 35 reads back as 0.35.
 */
package cz.garrimex.hry.games.model.converters

import app.utils.VerticalBias
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ImageShiftAdapter {

    @ToJson
    fun toJson(imageShift: VerticalBias): Int = (imageShift.value * 100).toInt()

    @FromJson
    fun fromJson(value: Int?): VerticalBias? = value?.let { VerticalBias(it.toFloat() / 100) }
}
