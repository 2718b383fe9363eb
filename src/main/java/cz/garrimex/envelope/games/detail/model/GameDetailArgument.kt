/*
 * Carries a game id and a live-game flag through a Parcel: writeToParcel stores both as ints, the
 * flag as 1 or 0, and the creator exposed as CREATOR reads them back into a new argument.
 */
package cz.garrimex.envelope.games.detail.model

import android.os.Parcel
import android.os.Parcelable

internal data class GameDetailArgument(
    val gameId: Int,
    val isLiveGame: Boolean,
) : Parcelable {
    class ArgumentCreator : Parcelable.Creator<GameDetailArgument> {
        override fun createFromParcel(source: Parcel): GameDetailArgument {
            // The reads must follow the write order in writeToParcel, id first and flag second;
            // any non-zero int restores true.
            return GameDetailArgument(
                gameId = source.readInt(),
                isLiveGame = source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<GameDetailArgument?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(gameId)
        dest.writeInt(if (isLiveGame) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameDetailArgument> = ArgumentCreator()
    }
}
