/*
 * A Parcelable pair of attributes and a deeplink string. writeToParcel writes the attributes and
 * then the deeplink, and CREATOR reads them back in that same order.
 */
package cz.garrimex.exponeapush

import exponeadata.DorsalinAttributes
import android.os.Parcel
import android.os.Parcelable

data class DorsalinPayload(val attributes: DorsalinAttributes, val deeplink: String) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        attributes.writeToParcel(dest, flags)
        writeString(deeplink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorsalinPayload> =
            object : Parcelable.Creator<DorsalinPayload> {

                override fun createFromParcel(parcel: Parcel): DorsalinPayload =
                    DorsalinPayload(DorsalinAttributes.CREATOR.createFromParcel(parcel), parcel.readString()!!)

                override fun newArray(size: Int): Array<DorsalinPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
