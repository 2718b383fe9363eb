/*
 * Holds update details and parcels them by hand. writeToParcel and createFromParcel must keep the
 * same field order: allowSkip, message, link, isStoreDistribution. Both booleans are stored as the
 * ints 1 or 0.
 */
package cz.garrimex.envelope.splash.update.model

import android.os.Parcel
import android.os.Parcelable
import updates.UpdateInfo

data class Update(
    val allowSkip: Boolean,
    val message: String,
    val link: String?,
    val isStoreDistribution: Boolean
) : UpdateInfo, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (allowSkip) 1 else 0)
        dest.writeString(message)
        dest.writeString(link)
        dest.writeInt(if (isStoreDistribution) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Update> {
        override fun createFromParcel(parcel: Parcel): Update {
            return Update(
                allowSkip = parcel.readInt() != 0,
                message = parcel.readString()!!,
                link = parcel.readString(),
                isStoreDistribution = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Update?> {
            return arrayOfNulls(size)
        }
    }
}
