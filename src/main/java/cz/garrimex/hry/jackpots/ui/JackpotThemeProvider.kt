/*
 * Maps each game provider to the theme that supplies its tier labels, colours and logos. A new
 * theme instance is created on every call.
 */
package cz.garrimex.hry.jackpots.ui

import app.jackpot2.GameProvider

object JackpotThemeProvider {
    fun themeFor(provider: GameProvider): ProviderTheme = when(provider) {
        GameProvider.APOLLO -> ExtendedTierStyle()
        GameProvider.SYNOT -> SynotTheme()
        GameProvider.KAJOT -> KajotTheme()
        GameProvider.TECH4BET -> Tech4BetTheme()
        GameProvider.ADELL -> DefaultTierStyle()
        GameProvider.EGT -> FallbackTierStyle()
        GameProvider.EGAMING -> BadgeTierStyle()
    }
}
