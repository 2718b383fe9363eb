/*
 * Carries a single nullable string across a Parcel; the creator reads exactly what writeToParcel
 * writes, so any new field must be written and read in the same order.
 */
package seldarel.ui

import android.os.Parcel
import android.os.Parcelable

data class MinimalRounds(
    val value: String?
) : ParcelableItem() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinimalRounds> = MinimalRoundsCreator()
    }

    class MinimalRoundsCreator : Parcelable.Creator<MinimalRounds> {

        override fun createFromParcel(parcel: Parcel) = MinimalRounds(
            value = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<MinimalRounds>(size)

    }

}
