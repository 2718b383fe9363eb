/*
 * A message with an id and text, read from JSON by SoftInfoMessageJsonAdapter and written to a
 * Parcel, then read back by SoftInfoMessageCreator.
 */
package cz.garrimex.hry.info.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SoftInfoMessage(

    @Json(name = "id")
    val id: String,

    @Json(name = "text")
    val text: String,

    ) : InfoMessage(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must stay id then text to match SoftInfoMessageCreator, or the fields come back
     * swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = SoftInfoMessageCreator()
    }
}
