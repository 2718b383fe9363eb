/*
 * Bundles an Update and an optional DorsalinPayload into one Parcelable. writeToParcel writes the
 * update, then an int flag (1 if a payload follows, 0 if not) and then the payload.
 * UpdateAndPayloadCreator reads the parts back in exactly that order.
 */
package cz.garrimex.hry.splash

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.hry.push.DorsalinPayload
import cz.garrimex.hry.splash.update.model.Update
import kotlinx.parcelize.parcelableCreator

/**
 * Custom serializable for transferring Update and Notification parameters
 */
@Keep
data class UpdateAndPayload(
    val update: Update,
    val payload: DorsalinPayload?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        update.writeToParcel(dest, flags)
        // The flag tells the reader whether payload bytes follow. The order of writes here must
        // match the order of reads in createFromParcel, or every later field is read from the
        // wrong position.
        if(payload != null) {
            dest.writeInt(1)
            payload.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UpdateAndPayload> = UpdateAndPayloadCreator()
    }

    class UpdateAndPayloadCreator : Parcelable.Creator<UpdateAndPayload> {

        /**
         * Reads the update first, then the flag. A flag of 0 gives a null payload and reads
         * nothing further.
         */
        override fun createFromParcel(source: Parcel): UpdateAndPayload = UpdateAndPayload(
            update = parcelableCreator<Update>().createFromParcel(source),
            payload = if(source.readInt() == 0) null else DorsalinPayload.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<UpdateAndPayload?> = arrayOfNulls(size)
    }
}
