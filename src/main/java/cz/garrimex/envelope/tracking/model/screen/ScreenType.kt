/*
 * Lists the screen types, each holding a string value; several values are dotted paths such as
 * account.login or list.searchresults.
 */
package cz.garrimex.envelope.tracking.model.screen

enum class ScreenType(val value: String) {
    WELCOME("welcome"),
    LIST("list"),
    LIVE_HRY("lobby.hryLive"),
    LIST_FAVOURITES("list.favourites"),
    GAME_DETAIL("game.detail"),
    ERROR("error"),
    LOGIN("account.login"),
    ACCOUNT("account"),
    SEARCH("list.searchresults"),
    OTHER("other")
}
