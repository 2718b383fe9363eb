/*
 * Rebuilds a SoftInfoMessage from a parcel, reading id and then text in writeToParcel's order; a
 * null string there makes the !! throw.
 */
package cz.garrimex.hry.info.response

import android.os.Parcel
import android.os.Parcelable

class SoftInfoMessageCreator : Parcelable.Creator<SoftInfoMessage> {

    override fun createFromParcel(parcel: Parcel): SoftInfoMessage {
        return SoftInfoMessage(
            id = parcel.readString()!!,
            text = parcel.readString()!!,
        )

    }

    override fun newArray(size: Int): Array<SoftInfoMessage?> {
        return arrayOfNulls<SoftInfoMessage?>(size)
    }
}
