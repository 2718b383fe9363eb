/*
 * Activity kinds that Moshi reads and writes by their @Json names, not by the value field.
 */
package cz.garrimex.chatapi.model.enums

import com.squareup.moshi.Json

enum class ActivityType(val value: Int) {
    @Json(name = "Typing")
    TYPING(0),

    @Json(name = "Message")
    MESSAGE(1),

    @Json(name = "SilentMessage")
    SILENT_MESSAGE(2),

    @Json(name = "EmulateMessage")
    EMULATE_MESSAGE(3)
}
