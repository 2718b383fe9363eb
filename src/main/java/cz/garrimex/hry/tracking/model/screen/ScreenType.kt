/*
 * Screen types reported with tracking as dotted strings; sub-screens carry their section's prefix,
 * as LIST_FAVOURITES, LIST_TOURNAMENTS and SEARCH do under "list".
 */
package cz.garrimex.hry.tracking.model.screen

import androidx.annotation.Keep

@Keep
enum class ScreenType(val value: String) {
    WELCOME("welcome"),
    LIST("list"),
    LIST_FAVOURITES("list.favourites"),
    LIST_TOURNAMENTS("list.tournaments"),
    GAME_DETAIL("game.detail"),
    ERROR("error"),
    LOGIN("account.login"),
    ACCOUNT("account"),
    SEARCH("list.searchresults"),
    OTHER("other")
}
