package cz.garrimex.hry.jackpots.ui

import app.jackpot2.JackpotTier
import app.base2.DrawableIds

/**
 * The when has no else, so a new tier stops compilation here until it is mapped.
 */
class ExtendedTierStyle : ProviderTheme {
    override fun getTierLogoRes(type: JackpotTier): Int? =
        when (type) {
            JackpotTier.PLATINUM -> DrawableIds.extendedPlatinum
            JackpotTier.GOLD -> DrawableIds.extendedGold
            JackpotTier.SILVER -> DrawableIds.extendedSilver
            JackpotTier.BRONZE -> DrawableIds.extendedBronze
            JackpotTier.PURPLE -> null
        }
}
