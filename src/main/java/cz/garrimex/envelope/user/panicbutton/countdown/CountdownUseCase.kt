/*
 * Lists three countdown variants; the intro screen starts the countdown with DEFAULT.
 */
package cz.garrimex.envelope.user.panicbutton.countdown

enum class CountdownUseCase {
    INTRO,
    DEFAULT,
    LONGER,
}
