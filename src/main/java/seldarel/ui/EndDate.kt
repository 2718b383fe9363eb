/*
 * Wraps an optional end date-time as a parcelable description row, written and read back as one
 * serializable value. Equality follows dateTime, and a null dateTime hashes to 0.
 */
package seldarel.ui

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

class EndDate(
    val dateTime: LocalDateTime?,
) : ParcelableItem() {

    override fun describeContents(): Int =
        0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EndDate) return false
        if (dateTime != other.dateTime) return false

        return true
    }

    override fun hashCode(): Int =
        dateTime?.hashCode() ?: 0

    override fun toString(): String {
        return "EndDate(dateTime=$dateTime)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null dateTime is written as well, and createFromParcel casts it back to a nullable
        // LocalDateTime, so null survives the round trip.
        out.writeSerializable(dateTime)
    }

    /**
     * Named CREATOR because the Parcelable machinery looks up a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<EndDate> {

        override fun createFromParcel(parcel: Parcel): EndDate =
            EndDate(parcel.readSerializable() as LocalDateTime?)

        override fun newArray(size: Int): Array<EndDate?> =
            arrayOfNulls(size)
    }
}
