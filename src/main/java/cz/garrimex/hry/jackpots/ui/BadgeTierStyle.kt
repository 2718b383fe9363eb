package cz.garrimex.hry.jackpots.ui

import app.jackpot2.JackpotTier
import app.base2.DrawableIds
import app.base2.StringIds

/**
 * Logos and labels cover the same four tiers. PURPLE gets neither, so its label view is hidden.
 */
class BadgeTierStyle : ProviderTheme {

    override fun getTierLogoRes(type: JackpotTier): Int? = when (type) {
        JackpotTier.PLATINUM -> DrawableIds.badgePlatinum
        JackpotTier.GOLD -> DrawableIds.badgeGold
        JackpotTier.SILVER -> DrawableIds.badgeSilver
        JackpotTier.BRONZE -> DrawableIds.badgeBronze
        else -> null
    }

    override fun getTierLabelRes(type: JackpotTier): Int? = when (type) {
        JackpotTier.PLATINUM -> StringIds.platinumTierLabel
        JackpotTier.GOLD -> StringIds.goldTierLabel
        JackpotTier.SILVER -> StringIds.silverTierLabel
        JackpotTier.BRONZE -> StringIds.bronzeTierLabel
        else -> null
    }
}
