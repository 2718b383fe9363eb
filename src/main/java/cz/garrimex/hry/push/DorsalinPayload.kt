package cz.garrimex.hry.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class DorsalinPayload(
        val attributes: DorsalinAttributes,
        val url: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The attributes are written inline, not as a nested Parcelable, so they must be read back
        // first with DorsalinAttributes.CREATOR, then url.
        attributes.writeToParcel(out, flags)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<DorsalinPayload> {
        /**
         * A null url in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): DorsalinPayload {
            return DorsalinPayload(
                DorsalinAttributes.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DorsalinPayload?> {
            return arrayOfNulls(size)
        }
    }
}
