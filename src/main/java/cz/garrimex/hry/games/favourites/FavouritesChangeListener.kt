/*
 * Contract for handing a reordered favourites list on to be saved.
 */
package cz.garrimex.hry.games.favourites

import app.games.list.Game

interface FavouritesChangeListener {

    fun saveFavourites(favourites: List<Game>)
}
