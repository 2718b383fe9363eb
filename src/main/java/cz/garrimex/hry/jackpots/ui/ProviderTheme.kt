package cz.garrimex.hry.jackpots.ui

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.base2.DimenIds
import app.base2.ResourceIds2
import app.jackpot2.JackpotTier
import app.jackpot2.JackpotTier.BRONZE
import app.jackpot2.JackpotTier.GOLD
import app.jackpot2.JackpotTier.PLATINUM
import app.jackpot2.JackpotTier.PURPLE
import app.jackpot2.JackpotTier.SILVER

/**
 * Each provider must supply its tier logos; labels and colours have defaults below and may be
 * overridden.
 */
interface ProviderTheme {
    @DrawableRes
    fun getTierLogoRes(type: JackpotTier): Int?
    @StringRes
    fun getTierLabelRes(type: JackpotTier): Int? = when(type) {
        PURPLE -> ResourceIds2.purpleLabel
        PLATINUM -> ResourceIds2.platinumLabel
        GOLD -> ResourceIds2.goldLabel
        SILVER -> ResourceIds2.silverLabel
        BRONZE -> ResourceIds2.bronzeLabel
    }
    @ColorInt
    fun getTierColor(context: Context, type: JackpotTier): Int {
        val res = when (type) {
            // Purple shares the platinum colour.
            PURPLE, PLATINUM -> DimenIds.jackpotPlatinum
            GOLD -> DimenIds.jackpotGold
            SILVER -> DimenIds.jackpotSilver
            BRONZE -> DimenIds.jackpotBronze
        }
        // The id must name a colour resource, or getColor throws Resources.NotFoundException.
        return ContextCompat.getColor(context, res)
    }
}
