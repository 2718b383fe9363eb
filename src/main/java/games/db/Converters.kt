/*
 * Room type converters that store GameOrientation and BannerType2 as their value string and
 * VerticalBias as its float.
 */
package games.db

import androidx.room.TypeConverter
import app.games.BannerType2
import app.utils.VerticalBias
import cz.garrimex.hry.games.model.enums.GameOrientation

class Converters {

    @TypeConverter
    fun orientationToString(orientation: GameOrientation?) = orientation?.value

    @TypeConverter
    fun verticalBiasToFloat(verticalBias: VerticalBias?) = verticalBias?.value

    @TypeConverter
    fun floatToVerticalBias(value: Float?) = value?.let { VerticalBias(it) }

    @TypeConverter
    fun stringToOrientation(value: String?) =
        value?.let { GameOrientation.values().first { it.value == value } }

    @TypeConverter
    fun bannerTypeToString(type: BannerType2?) = type?.value

    @TypeConverter
    fun stringToBannerType(value: String?) = BannerType2.values().firstOrNull { it.value == value }
}
