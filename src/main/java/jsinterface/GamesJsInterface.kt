package jsinterface

import app.hostpage.JsBridge
import callbacks.LifecycleCallbacks
import com.google.gson.Gson
import cz.garrimex.hostpage.model.EventName
import cz.garrimex.hostpage.model.JsEvent
import webview2.PageEventListener

/**
 * The host page's bridge for a game (NativeAppInterface): the game events (lobby, cashier,
 * account history, money mode) go to the game screen's callbacks; the events every host page sends
 * (idle state, reload, open page) are read by JsBridge and handed on the same way.
 */
class GamesJsInterface(
    gson: Gson,
    private val gamesCallback: LifecycleCallbacks,
    isDebug: Boolean,
) : JsBridge(gson, GamePageEvents(gamesCallback), isDebug) {

    override fun dispatchEvent(event: JsEvent) {
        when (event.eventName) {
            EventName.GO_TO_LOBBY -> gamesCallback.onCloseClicked()
            EventName.GO_TO_CASHIER -> gamesCallback.onBackClicked()
            EventName.GO_TO_ACCOUNT_HISTORY -> gamesCallback.onReloadClicked()
            EventName.SWITCH_TO_MONEY -> gamesCallback.onRefreshClicked()
            else -> super.dispatchEvent(event)
        }
    }

    private class GamePageEvents(private val gamesCallback: LifecycleCallbacks) : PageEventListener {
        override fun onClose() = gamesCallback.onCloseClicked()

        override fun onBack() = gamesCallback.onGameOpenClicked()

        override fun onCustomEvent(key: String?, customInfo: String?) = gamesCallback.shareGame(key, customInfo)
    }

    class GamesJsInterfaceFactory(private val gson: Gson) {
        fun create(gamesCallback: LifecycleCallbacks, isDebug: Boolean): GamesJsInterface =
            GamesJsInterface(gson, gamesCallback, isDebug)
    }
}
