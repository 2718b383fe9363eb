/*
 * Neutral provider theme: each metal tier gets its own logo, but no tier gets a label and all
 * tiers share one text colour. In AmountAdapter this hides the label and draws every ticker in
 * that colour.
 */
package cz.garrimex.hry.jackpots.ui

import cz.garrimex.hry.R
import android.content.Context
import androidx.core.content.ContextCompat
import app.jackpot2.JackpotTier

class FallbackTierStyle : ProviderTheme {

    override fun getTierLabelRes(type: JackpotTier): Int? = null

    override fun getTierLogoRes(type: JackpotTier): Int? =
        when (type) {
            JackpotTier.PLATINUM -> R.drawable.fallbackPlatinum
            JackpotTier.GOLD -> R.drawable.fallbackGold
            JackpotTier.SILVER -> R.drawable.fallbackSilver
            JackpotTier.BRONZE -> R.drawable.fallbackBronze
            else -> null
        }

    override fun getTierColor(context: Context, type: JackpotTier): Int =
        ContextCompat.getColor(context, R.color.fallbackTierText)
}
