/*
 * Carries a URL and its request headers through a Parcel. writeToParcel writes the URL, the header
 * count and then each key and value, and UrlWithHeadersCreator reads them back in that same order.
 */
package cz.garrimex.hry.web.data

import android.os.Parcel
import android.os.Parcelable

data class UrlWithHeaders(val url: String, val headers: Map<String, String> = emptyMap()) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // The count tells the reader how many pairs follow, so an empty map writes 0 and nothing
        // after it.
        dest.writeInt(headers.size)
        headers.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlWithHeaders> = UrlWithHeadersCreator()
    }
}

private class UrlWithHeadersCreator : Parcelable.Creator<UrlWithHeaders> {

    override fun createFromParcel(source: Parcel): UrlWithHeaders {
        // Reads must mirror writeToParcel's order exactly. The URL was written from a non-null
        // String.
        val url = source.readString()!!
        val count: Int = source.readInt()
        // LinkedHashMap keeps the pairs in their written order.
        val headers = LinkedHashMap<String?, String?>(count).apply {
            repeat(count) {
                put(source.readString(), source.readString())
            }
        }
        @Suppress("UNCHECKED_CAST")
        return UrlWithHeaders(url, headers as Map<String, String>)

    }

    override fun newArray(size: Int): Array<UrlWithHeaders?> = arrayOfNulls(size)

}
