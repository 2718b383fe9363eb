package callbacks

/**
 * What a game's host page asks of the game screen (GamesJsInterface hands the page's events on).
 */
interface LifecycleCallbacks {
    /** The page leaves the game (lobby or idle state). */
    fun onCloseClicked()

    /** The page wants to go back a screen. */
    fun onRefreshClicked()

    /** The page opens the cashier (deposit). */
    fun onBackClicked()

    /** The page opens the account history (transactions). */
    fun onReloadClicked()

    /** The page reloads the game. */
    fun onGameOpenClicked()

    /** The page opens one of its pages by key, with its extra info. */
    fun shareGame(key: String?, customInfo: String?)
}
