package cz.garrimex.hry.jackpots.ui

import android.content.Context
import androidx.core.content.ContextCompat
import app.jackpot2.JackpotTier
import app.base2.DrawableIds
import resources.ColorRes

/**
 * Replaces labels and colours as well as logos.
 */
class FallbackTierStyle : ProviderTheme {

    /**
     * No tier ever gets a label, so AmountAdapter hides the label view.
     */
    override fun getTierLabelRes(type: JackpotTier): Int? = null

    override fun getTierLogoRes(type: JackpotTier): Int? =
        when (type) {
            JackpotTier.PLATINUM -> DrawableIds.fallbackPlatinum
            JackpotTier.GOLD -> DrawableIds.fallbackGold
            JackpotTier.SILVER -> DrawableIds.fallbackSilver
            JackpotTier.BRONZE -> DrawableIds.fallbackBronze
            else -> null
        }

    /**
     * Every tier gets the same text colour, whatever its type.
     */
    override fun getTierColor(context: Context, type: JackpotTier): Int =
        ContextCompat.getColor(context, ColorRes.fallbackTierText)
}
