/*
 * The default chat flow singleton, with no label. It is parcelled as a single int marker, and
 * reading it back always returns the same instance.
 */
package cz.garrimex.hry.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data object DefaultChatFlow : ChatFlow() {

    @JvmField
    val CREATOR: Parcelable.Creator<DefaultChatFlow> = object : Parcelable.Creator<DefaultChatFlow> {
        override fun createFromParcel(parcel: Parcel): DefaultChatFlow {
            // Reads the marker so the parcel position stays aligned with writeToParcel; its value
            // is ignored.
            parcel.readInt()
            return DefaultChatFlow
        }

        override fun newArray(size: Int): Array<DefaultChatFlow?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton carries no state, only a marker value
        dest.writeInt(1)
    }

    override fun toString(): String {
        return "DefaultChatFlow"
    }

}
