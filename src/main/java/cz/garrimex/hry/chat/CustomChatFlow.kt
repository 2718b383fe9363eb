/*
 * A chat flow identified by a non-null label, which goes into and comes out of a parcel as one
 * string.
 */
package cz.garrimex.hry.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CustomChatFlow(override val flowLabel: String) : ChatFlow() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flowLabel)
    }

    companion object CREATOR : Parcelable.Creator<CustomChatFlow> {
        override fun createFromParcel(parcel: Parcel): CustomChatFlow {
            // The !! throws if the parcel holds null; writeToParcel always writes the non-null
            // label, so a matching round trip succeeds.
            return CustomChatFlow(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomChatFlow?> {
            return arrayOfNulls(size)
        }
    }
}
