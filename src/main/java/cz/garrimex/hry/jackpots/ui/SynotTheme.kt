/*
 * Synot's theme swaps the platinum label for an alternative string and gives platinum, gold,
 * silver and bronze their own logos. Purple has neither a label nor a logo, so its card shows no
 * title and a cleared icon. Colours keep ProviderTheme's defaults.
 */
package cz.garrimex.hry.jackpots.ui

import cz.garrimex.hry.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.jackpot2.JackpotTier
import app.jackpot2.JackpotTier.BRONZE
import app.jackpot2.JackpotTier.GOLD
import app.jackpot2.JackpotTier.PLATINUM
import app.jackpot2.JackpotTier.PURPLE
import app.jackpot2.JackpotTier.SILVER

class SynotTheme: ProviderTheme {
    @StringRes
    override fun getTierLabelRes(type: JackpotTier): Int? = when(type) {
        PLATINUM -> R.string.platinumLabelAlt
        GOLD -> R.string.goldLabel
        SILVER -> R.string.silverLabel
        BRONZE -> R.string.bronzeLabel
        PURPLE -> null
    }

    @DrawableRes
    override fun getTierLogoRes(type: JackpotTier): Int? = when(type) {
        PLATINUM -> R.drawable.synotPlatinum
        GOLD -> R.drawable.synotGold
        SILVER -> R.drawable.synotSilver
        BRONZE -> R.drawable.synotBronze
        PURPLE -> null
    }
}
