/*
 * Moshi adapter pair converting BigDecimal: plain fields travel as JSON numbers via Double, while
 * @BigDecimalString fields travel as strings, keeping every digit and scale.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {
  @FromJson
  fun fromJson(value: Double?): BigDecimal? = value?.let(BigDecimal::valueOf)

  @FromJson
  @BigDecimalString
  fun fromJsonString(value: String?): BigDecimal? = value?.let(::BigDecimal)

  @ToJson
  fun toJson(value: BigDecimal?): Double? = value?.toDouble()

  @ToJson
  fun toJsonString(@BigDecimalString value: BigDecimal?): String? = value?.toString()
}
