/*
 * Holds one nullable string that survives parceling: writeToParcel stores only that value and
 * PayoutCreator rebuilds the object from it, so keep both in step.
 */
package seldarel.ui

import android.os.Parcel
import android.os.Parcelable

data class Payout(
    val value: String?
) : ParcelableItem() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payout> = PayoutCreator()
    }

    class PayoutCreator : Parcelable.Creator<Payout> {

        override fun createFromParcel(parcel: Parcel) = Payout(
            value = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Payout>(size)

    }

}
