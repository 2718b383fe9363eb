package cz.garrimex.hostpage.model

import com.google.gson.annotations.SerializedName as c_2

enum class EventName {
    /**
     * Each constant's annotation value is the exact JS event name it stands for.
     */
    @c_2("mwc.onStateChange")
    STATE_CHANGE,

    /**
     * OPEN_PAGE lists two names, one with and one without the instantGame prefix.
     */
    @c_2(alternate = ["mwc.instantGame.openPage"], value = "mwc.openPage")
    OPEN_PAGE,

    @c_2("mwc.instantGame.goToLobby")
    GO_TO_LOBBY,

    @c_2("mwc.instantGame.switchToMoneyMode")
    SWITCH_TO_MONEY,

    @c_2("mwc.instantGame.goToCashier")
    GO_TO_CASHIER,

    @c_2("mwc.instantGame.goToAccountHistory")
    GO_TO_ACCOUNT_HISTORY,

    @c_2("mwc.depositSucceeded")
    DEPOSIT_SUCCEEDED,

    @c_2("mwc.onDepositAborted")
    ON_DEPOSIT_ABORTED,

    @c_2("mwc.depositTimeout")
    DEPOSIT_TIMEOUT,

    @c_2("mwc.instantGame.reloadGame")
    RELOAD,

    /**
     * SHOW_CHAT uses the nghs prefix, unlike the mwc events above.
     */
    @c_2("nghs.onShowChat")
    SHOW_CHAT
}
