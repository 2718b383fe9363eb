package cz.garrimex.hostpage.model

import com.google.gson.annotations.SerializedName

/**
 * Data of an incoming JavaScript event
 *
 * @param state state, e.g. idle
 */
data class JsEventData(
    @SerializedName("State")
    val state: String,

    @SerializedName(value = "Key", alternate = ["key"])
    val key: String?,

    @SerializedName(value = "CustomInfo", alternate = ["custominfo", "customInfo"])
    val customInfo: String?
) {
    /**
     * This is an exact, case-sensitive match, so "Idle" does not count as idle.
     */
    fun isIdleState(): Boolean {
        return IDLE_STATE == state
    }

    companion object {
        const val IDLE_STATE = "idle"
    }
}
