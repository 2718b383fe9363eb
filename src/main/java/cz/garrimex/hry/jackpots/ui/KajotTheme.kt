package cz.garrimex.hry.jackpots.ui

import androidx.annotation.DrawableRes
import app.base2.DrawableIds
import app.jackpot2.JackpotTier
import app.jackpot2.JackpotTier.BRONZE
import app.jackpot2.JackpotTier.GOLD
import app.jackpot2.JackpotTier.SILVER

class KajotTheme: ProviderTheme {
    @DrawableRes
    override fun getTierLogoRes(type: JackpotTier): Int? = when(type) {
        GOLD -> DrawableIds.kajotGold
        SILVER -> DrawableIds.kajotSilver
        BRONZE -> DrawableIds.kajotBronze
        else -> null
    }
}
