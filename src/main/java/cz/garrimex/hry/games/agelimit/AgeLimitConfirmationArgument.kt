/*
 * Sealed parcelable argument carrying the game id for the age-limit dialog.
 */
package cz.garrimex.hry.games.agelimit

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed interface AgeLimitConfirmationArgument : Parcelable {
    val gameId: Int
}
