package cz.garrimex.hry.jackpots.ui

import app.jackpot2.JackpotTier
import app.base2.DrawableIds

/**
 * PLATINUM and PURPLE fall into else and get no logo.
 */
class DefaultTierStyle : ProviderTheme {
    override fun getTierLogoRes(type: JackpotTier): Int? =
        when (type) {
            JackpotTier.GOLD -> DrawableIds.defaultGold
            JackpotTier.SILVER -> DrawableIds.defaultSilver
            JackpotTier.BRONZE -> DrawableIds.defaultBronze
            else -> null
        }
}
