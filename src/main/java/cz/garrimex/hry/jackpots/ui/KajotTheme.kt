/*
 * Kajot's theme gives logos only to gold, silver and bronze, so every other tier gets no logo.
 * Labels and colours keep ProviderTheme's defaults.
 */
package cz.garrimex.hry.jackpots.ui

import cz.garrimex.hry.R
import androidx.annotation.DrawableRes
import app.jackpot2.JackpotTier
import app.jackpot2.JackpotTier.BRONZE
import app.jackpot2.JackpotTier.GOLD
import app.jackpot2.JackpotTier.SILVER

class KajotTheme: ProviderTheme {
    @DrawableRes
    override fun getTierLogoRes(type: JackpotTier): Int? = when(type) {
        GOLD -> R.drawable.kajotGold
        SILVER -> R.drawable.kajotSilver
        BRONZE -> R.drawable.kajotBronze
        else -> null
    }
}
