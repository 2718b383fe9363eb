package cz.garrimex.chatapi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.chatapi.model.enums.UserType

/**
 * Maps UserType to the integer id used on the wire, the constant's own id (0 to 3).
 */
object UserTypeAdapter {

    /**
     * An unknown id, for example 7, becomes null instead of throwing.
     */
    @FromJson
    fun fromJson(value: Int): UserType? =
        UserType.values().firstOrNull { it.id == value }

    @ToJson
    fun toJson(userType: UserType): Int =
        userType.id
}
