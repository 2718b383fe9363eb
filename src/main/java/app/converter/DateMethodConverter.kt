/*
 * Room type converters that pair Date with epoch milliseconds and HttpMethod with its string
 * value.
 */
package app.converter

import androidx.room.TypeConverter
import apilogs.HttpMethod
import java.util.Date

class DateMethodConverter {

    @TypeConverter
    fun dateToMillis(date: Date): Long = date.time

    @TypeConverter
    fun parseMethod(value: String?): HttpMethod = HttpMethod.fromValue(value)

    /**
     * A null column value yields a null Date.
     */
    @TypeConverter
    fun millisToDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun methodToString(method: HttpMethod): String = method.value

}
