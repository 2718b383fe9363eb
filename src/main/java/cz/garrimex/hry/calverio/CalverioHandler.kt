package cz.garrimex.hry.calverio

/**
 * Actions the Calverio page can request through CalverioJsBridge.
 */
internal interface CalverioHandler {
    fun changeFilter(filter: String)

    fun openLink(url: String)

    fun openDeposit()

    fun openWithdrawal()

    fun openPdf(url: String)

    fun startGame(gameId: String)
}
