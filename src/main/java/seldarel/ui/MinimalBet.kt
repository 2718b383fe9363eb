/*
 * Parcelable wrapper for one nullable string: writeToParcel writes it and MinimalBetCreator reads
 * it back, so both sides must change together if fields are added.
 */
package seldarel.ui

import android.os.Parcel
import android.os.Parcelable

data class MinimalBet(
    val value: String?
) : ParcelableItem() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinimalBet> = MinimalBetCreator()
    }

    class MinimalBetCreator : Parcelable.Creator<MinimalBet> {

        override fun createFromParcel(parcel: Parcel) = MinimalBet(
            value = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<MinimalBet>(size)

    }

}
