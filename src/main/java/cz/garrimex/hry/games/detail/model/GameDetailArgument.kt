/*
 * Parcelable navigation argument naming a game; gameId is the split-screen game when one is set,
 * otherwise the root game.
 */
package cz.garrimex.hry.games.detail.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GameDetailArgument(
    val rootGameId: Int,
    val splitScreenGameId: Int? = null
) : Parcelable {
    val gameId: Int
        get() = splitScreenGameId ?: rootGameId
}
