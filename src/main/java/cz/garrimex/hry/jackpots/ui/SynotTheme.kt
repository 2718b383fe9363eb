package cz.garrimex.hry.jackpots.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.base2.DrawableIds
import app.base2.ResourceIds2
import app.jackpot2.JackpotTier
import app.jackpot2.JackpotTier.BRONZE
import app.jackpot2.JackpotTier.GOLD
import app.jackpot2.JackpotTier.PLATINUM
import app.jackpot2.JackpotTier.PURPLE
import app.jackpot2.JackpotTier.SILVER

class SynotTheme: ProviderTheme {
    @StringRes
    override fun getTierLabelRes(type: JackpotTier): Int? = when(type) {
        PLATINUM -> ResourceIds2.platinumLabelAlt
        GOLD -> ResourceIds2.goldLabel
        SILVER -> ResourceIds2.silverLabel
        BRONZE -> ResourceIds2.bronzeLabel
        PURPLE -> null
    }

    @DrawableRes
    override fun getTierLogoRes(type: JackpotTier): Int? = when(type) {
        PLATINUM -> DrawableIds.synotPlatinum
        GOLD -> DrawableIds.synotGold
        SILVER -> DrawableIds.synotSilver
        BRONZE -> DrawableIds.synotBronze
        PURPLE -> null
    }
}
