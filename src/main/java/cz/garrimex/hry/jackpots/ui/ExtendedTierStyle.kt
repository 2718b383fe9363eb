/*
 * Provider theme with logos for the four metal tiers and none for purple.
 */
package cz.garrimex.hry.jackpots.ui

import cz.garrimex.hry.R
import app.jackpot2.JackpotTier

class ExtendedTierStyle : ProviderTheme {
    /**
     * The when has no else branch, so adding a JackpotTier constant breaks compilation here until
     * it is handled.
     */
    override fun getTierLogoRes(type: JackpotTier): Int? =
        when (type) {
            JackpotTier.PLATINUM -> R.drawable.extendedPlatinum
            JackpotTier.GOLD -> R.drawable.extendedGold
            JackpotTier.SILVER -> R.drawable.extendedSilver
            JackpotTier.BRONZE -> R.drawable.extendedBronze
            JackpotTier.PURPLE -> null
        }
}
