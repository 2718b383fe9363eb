/*
 * Parcelable age-limit argument that leads to game detail once confirmed.
 */
package cz.garrimex.hry.games.agelimit

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GameAgeLimitArgument(override val gameId: Int) : AgeLimitConfirmationArgument
