/*
 * Parcelable holder for the list of contest game ids passed as a navigation argument.
 * writeToParcel writes the count followed by each id, and CREATOR reads them back in that same
 * order, so both sides must change together.
 */
package cz.garrimex.hry.seldarel.gamescontest

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GamesInContest(
    val gameIdsList: List<Int>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first, so the reader knows how many ints follow; an empty list writes
        // only 0.
        dest.writeInt(gameIdsList.size)
        for (gameId in gameIdsList) {
            dest.writeInt(gameId)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<GamesInContest> = object : Parcelable.Creator<GamesInContest> {

            override fun createFromParcel(parcel: Parcel): GamesInContest {
                // For [4,9] this reads 2 and then the ints 4 and 9; the returned list is a new
                // ArrayList.
                val size = parcel.readInt()

                // pre-allocate the required size
                val arrayList = ArrayList<Int>(size)

                // fill the arrayList
                repeat(size) {
                    arrayList.add(parcel.readInt())
                }

                return GamesInContest(
                    gameIdsList = arrayList
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<GamesInContest>(size)
        }
    }
}
