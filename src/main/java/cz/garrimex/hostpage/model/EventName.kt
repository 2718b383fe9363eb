/*
 * Maps event names that arrive as JSON strings to enum constants through Gson's SerializedName.
 * Gson leaves the field null for any name not listed here when it deserializes a JsEvent.
 */
package cz.garrimex.hostpage.model

import com.google.gson.annotations.SerializedName

enum class EventName {
    @SerializedName("mwc.onStateChange")
    STATE_CHANGE,

    /**
     * Both the plain and the instantGame spelling of the open-page event read as OPEN_PAGE.
     */
    @SerializedName(alternate = ["mwc.instantGame.openPage"], value = "mwc.openPage")
    OPEN_PAGE,

    @SerializedName("mwc.instantGame.goToLobby")
    GO_TO_LOBBY,

    @SerializedName("mwc.instantGame.switchToMoneyMode")
    SWITCH_TO_MONEY,

    @SerializedName("mwc.instantGame.goToCashier")
    GO_TO_CASHIER,

    @SerializedName("mwc.instantGame.goToAccountHistory")
    GO_TO_ACCOUNT_HISTORY,

    @SerializedName("mwc.depositSucceeded")
    DEPOSIT_SUCCEEDED,

    @SerializedName("mwc.onDepositAborted")
    ON_DEPOSIT_ABORTED,

    @SerializedName("mwc.depositTimeout")
    DEPOSIT_TIMEOUT,

    @SerializedName("mwc.instantGame.reloadGame")
    RELOAD,

    @SerializedName("nghs.onShowChat")
    SHOW_CHAT
}
