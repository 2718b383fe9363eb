/*
 * Provider theme that supplies logos only for gold, silver and bronze. Platinum and every other
 * tier get null.
 */
package cz.garrimex.hry.jackpots.ui

import cz.garrimex.hry.R
import app.jackpot2.JackpotTier

class DefaultTierStyle : ProviderTheme {
    override fun getTierLogoRes(type: JackpotTier): Int? =
        when (type) {
            JackpotTier.GOLD -> R.drawable.defaultGold
            JackpotTier.SILVER -> R.drawable.defaultSilver
            JackpotTier.BRONZE -> R.drawable.defaultBronze
            else -> null
        }
}
