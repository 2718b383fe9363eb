/*
 * Immutable value holding one integer, gamesPerBanner, with data-class equality.
 */
package feature.home

data class GamesConfigurations(val gamesPerBanner: Int)
