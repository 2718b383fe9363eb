/*
 * A click callback for a banner that carries no data about which item was clicked.
 */
package cz.garrimex.hry.games.adapter

interface GameClickListener {
    fun onBannerClick()
}
