/*
 * Parcelable age-limit argument that leads to split screen once confirmed.
 */
package cz.garrimex.hry.games.agelimit

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SplitScreenAgeLimitArgument(override val gameId: Int) : AgeLimitConfirmationArgument
