/*
 * Defines per-tier styling for jackpot cards: each theme must supply a logo lookup and may
 * override the default label and colour lookups. Both defaults use exhaustive whens over
 * JackpotTier, so a new tier needs a branch in each.
 */
package cz.garrimex.hry.jackpots.ui

import cz.garrimex.hry.R
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.jackpot2.JackpotTier
import app.jackpot2.JackpotTier.BRONZE
import app.jackpot2.JackpotTier.GOLD
import app.jackpot2.JackpotTier.PLATINUM
import app.jackpot2.JackpotTier.PURPLE
import app.jackpot2.JackpotTier.SILVER

interface ProviderTheme {
    @DrawableRes
    fun getTierLogoRes(type: JackpotTier): Int?
    @StringRes
    fun getTierLabelRes(type: JackpotTier): Int? = when(type) {
        PURPLE -> R.string.purpleLabel
        PLATINUM -> R.string.platinumLabel
        GOLD -> R.string.goldLabel
        SILVER -> R.string.silverLabel
        BRONZE -> R.string.bronzeLabel
    }
    @ColorInt
    fun getTierColor(context: Context, type: JackpotTier): Int {
        val res = when (type) {
            // Purple has no colour of its own and shares the platinum colour.
            PURPLE, PLATINUM -> R.color.jackpotPlatinum
            GOLD -> R.color.jackpotGold
            SILVER -> R.color.jackpotSilver
            BRONZE -> R.color.jackpotBronze
        }
        // The colour resource is resolved against the given context, so the value follows that
        // context's configuration.
        return ContextCompat.getColor(context, res)
    }
}
