/*
 * Translates jackpot tier names in JSON to JackpotTier values and back, ignoring case on read.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.jackpot2.JackpotTier
import java.util.Locale

object JackpotTypeAdapter {
    /**
     * Both platinum and diamond read as PLATINUM, and unknown names read as null.
     */
    private val typeMap = hashMapOf(
        "platinum" to JackpotTier.PLATINUM,
        "diamond" to JackpotTier.PLATINUM,
        "gold" to JackpotTier.GOLD,
        "silver" to JackpotTier.SILVER,
        "bronze" to JackpotTier.BRONZE
    )

    @FromJson
    fun fromJson(value: String?): JackpotTier? =
        value?.lowercase(Locale.ROOT)?.let { typeMap[it] }

    /**
     * Returns the first key whose tier matches, or null if none does.
     */
    @ToJson
    fun toJson(type: JackpotTier?): String? =
        typeMap.keys.firstOrNull { t -> typeMap[t] == type }
}
