/*
 * Gender values, which Moshi writes as the single letters F and M.
 */
package cz.garrimex.chatapi.model.enums

import com.squareup.moshi.Json

enum class Gender(val value: Int) {
    @Json(name = "F")
    FEMALE(0),

    @Json(name = "M")
    MALE(1)
}
