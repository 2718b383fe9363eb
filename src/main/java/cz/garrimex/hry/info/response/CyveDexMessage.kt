package cz.garrimex.hry.info.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CyveDexMessage(

    @Json(name = "text")
    val text: String,

    ) : InfoMessage(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only text; CyveDexMessageCreator must read the same fields in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR = CyveDexMessageCreator()
    }
}
