package cz.garrimex.bravovel.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One consent as the consent API returns it (read by Gson). purposeCode maps to purpose, which is
 * null for a code this app does not know; statusChangedAt defaults to now. Gson skips the
 * constructor and its defaults, so a date missing from the JSON is null here and reads as now.
 */
data class ConsentResponse(
    val status: ConsentStatus,
    @SerializedName("purposeCode")
    val purpose: Purpose?,
    @SerializedName("statusChangedAt")
    private val changedAt: Date? = Date()
) {
    val statusChangedAt: Date get() = changedAt ?: Date()
}
