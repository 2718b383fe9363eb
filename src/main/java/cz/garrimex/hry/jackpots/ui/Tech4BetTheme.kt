/*
 * Tech4Bet's theme labels and decorates only the purple tier, so any other tier gets no title text
 * and no logo, while colours keep the defaults.
 */
package cz.garrimex.hry.jackpots.ui

import cz.garrimex.hry.R
import androidx.annotation.DrawableRes
import app.jackpot2.JackpotTier
import app.jackpot2.JackpotTier.PURPLE

class Tech4BetTheme: ProviderTheme {

    override fun getTierLabelRes(type: JackpotTier): Int? = when(type) {
        PURPLE -> R.string.purpleLabel
        else -> null
    }

    @DrawableRes
    override fun getTierLogoRes(type: JackpotTier): Int? = when(type) {
        PURPLE -> R.drawable.tech4betPurple
        else -> null
    }
}
