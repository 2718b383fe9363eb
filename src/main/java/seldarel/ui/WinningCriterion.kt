/*
 * Parcelable holder of a single nullable string; WinningCriterionCreator must read fields in the
 * same order that writeToParcel writes them, which here is only that one value.
 */
package seldarel.ui

import android.os.Parcel
import android.os.Parcelable

data class WinningCriterion(
    val value: String?
) : ParcelableItem() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WinningCriterion> = WinningCriterionCreator()
    }

    class WinningCriterionCreator : Parcelable.Creator<WinningCriterion> {

        override fun createFromParcel(parcel: Parcel) = WinningCriterion(
            value = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<WinningCriterion>(size)

    }

}
