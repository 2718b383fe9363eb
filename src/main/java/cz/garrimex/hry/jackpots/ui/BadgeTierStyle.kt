/*
 * Badge-style provider theme that gives a logo drawable and a label string for the platinum, gold,
 * silver and bronze tiers. Every other tier gets null for both, which AmountAdapter turns into a
 * hidden label.
 */
package cz.garrimex.hry.jackpots.ui

import cz.garrimex.hry.R
import app.jackpot2.JackpotTier

class BadgeTierStyle : ProviderTheme {

    override fun getTierLogoRes(type: JackpotTier): Int? = when (type) {
        JackpotTier.PLATINUM -> R.drawable.badgePlatinum
        JackpotTier.GOLD -> R.drawable.badgeGold
        JackpotTier.SILVER -> R.drawable.badgeSilver
        JackpotTier.BRONZE -> R.drawable.badgeBronze
        else -> null
    }

    override fun getTierLabelRes(type: JackpotTier): Int? = when (type) {
        JackpotTier.PLATINUM -> R.string.platinumTierLabel
        JackpotTier.GOLD -> R.string.goldTierLabel
        JackpotTier.SILVER -> R.string.silverTierLabel
        JackpotTier.BRONZE -> R.string.bronzeTierLabel
        else -> null
    }
}
