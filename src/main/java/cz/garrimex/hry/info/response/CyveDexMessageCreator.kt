/*
 * Rebuilds a CyveDexMessage from a parcel by reading the single string that writeToParcel wrote,
 * and allocates typed arrays of it.
 */
package cz.garrimex.hry.info.response

import android.os.Parcel
import android.os.Parcelable

class CyveDexMessageCreator : Parcelable.Creator<CyveDexMessage> {

    override fun createFromParcel(parcel: Parcel): CyveDexMessage {
        return CyveDexMessage(
            text = parcel.readString()!!,
        )

    }

    override fun newArray(size: Int): Array<CyveDexMessage?> {
        return arrayOfNulls<CyveDexMessage?>(size)
    }
}
