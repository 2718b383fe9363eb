/*
 * Carousel entry pairing a provider with its selected flag; not a JackpotItem.
 */
package app.jackpot2

data class JackpotCarouselItem(
    val isSelected: Boolean,
    val provider: GameProvider
)
