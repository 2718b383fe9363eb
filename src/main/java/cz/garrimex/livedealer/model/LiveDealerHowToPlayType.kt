/*
 * Names the two live-dealer how-to-play types: blackjack and roulette.
 */
package cz.garrimex.livedealer.model

enum class LiveDealerHowToPlayType {
    BLACKJACK,
    ROULETTE
}
