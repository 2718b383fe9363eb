/*
 * Holds the action and campaign identifiers of a push. It is read from JSON with snake_case keys
 * and passed between components as a Parcelable, and only the action name may be absent or null.
 */
package cz.garrimex.hry.push

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorsalinAttributes(
    @Json(name = "action_name")
    val actionName: String? = null,

    @Json(name = "action_id")
    val actionId: String,

    @Json(name = "campaign_name")
    val campaignName: String,

    @Json(name = "campaign_id")
    val campaignId: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionName)
        out.writeString(actionId)
        out.writeString(campaignName)
        out.writeString(campaignId)
    }

    companion object CREATOR : Parcelable.Creator<DorsalinAttributes> {
        override fun createFromParcel(parcel: Parcel): DorsalinAttributes {
            // If a required string reads back as null, the !! throws NullPointerException.
            return DorsalinAttributes(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DorsalinAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
