/*
 * Parcels a nullable LocalDateTime through Java serialization. writeSerializable stores the value
 * or null, and the creator casts readSerializable back, so a parcel holding another type throws
 * ClassCastException.
 */
package seldarel.ui

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class StartDate(
    val dateTime: LocalDateTime?
) : ParcelableItem() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(dateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartDate> = StartDateCreator()
    }

    class StartDateCreator : Parcelable.Creator<StartDate> {

        override fun createFromParcel(parcel: Parcel) = StartDate(
            dateTime = parcel.readSerializable() as LocalDateTime?
        )

        override fun newArray(size: Int) = arrayOfNulls<StartDate>(size)

    }

}
