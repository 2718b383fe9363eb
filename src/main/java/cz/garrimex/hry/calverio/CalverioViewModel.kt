package cz.garrimex.hry.calverio

import androidx.lifecycle.w_2
import androidx.lifecycle.z_2
import app.rx.RxViewModel
import app.screenstate.NamedState
import app.screenstate.Ready
import app.screenstate.ScreenHost
import app.screenstate.ScreenStateHolder
import app.screenstate.UnknownError
import app.user.UserRepository
import app.userdata.UserEntity
import chat.ChatInteractor
import chat.ChatInteractorImpl
import events.Event

/**
 * Drives the Calverio screen. Link, deep-link and chat calls are delegated to the chat
 * interactor.
 */
class CalverioViewModel(
    private val calverioRepository: CalverioRepository,
    private val generalIntegrationInteractorImpl: ChatInteractorImpl,
    private val userRepository: UserRepository
) : RxViewModel(), CalverioHandler, ScreenHost, ChatInteractor by generalIntegrationInteractorImpl {

    /**
     * Starts as Ready. showLoading, showError and hideLoading each replace the whole state.
     */
    private val viewState = ScreenStateHolder(Ready)
    val openUrlEvents = z_2<Event<String>>()
    val dismissEvents = z_2<Event<Unit>>()
    val backEvents = z_2<Event<Unit>>()
    val gameIdEvents = z_2<Event<Int>>()
    val calverioState = z_2<Event<CalverioMetaData>>()

    override fun getStateHolder(): ScreenStateHolder {
        return viewState
    }

    fun showLoading() {
        getStateHolder().postState(NamedState())
    }

    override fun changeFilter(filter: String) {
        // The save is handed to the default completable subscription, and nothing is returned to
        // the caller.
        subscribeCompletableWithDefaults(calverioRepository.updateFilter(filter))
    }

    override fun openChat(flow: String?) {
        generalIntegrationInteractorImpl.openChat(flow)
    }

    override fun retry() {
        // Retry reruns the whole load, fetching both the user and the filter again.
        loadCalverio()
    }

    override fun openLink(url: String) {
        generalIntegrationInteractorImpl.openLink(url)
    }

    override fun openDeposit() {
        // Opening deposit only emits a dismiss event; no navigation happens in this view model.
        dismissEvents.m(Event(Unit))
    }

    override fun openDeepLink(deeplink: String) {
        generalIntegrationInteractorImpl.openDeepLink(deeplink)
    }

    override fun openWithdrawal() {
        // Withdrawal likewise only emits a back event.
        backEvents.m(Event(Unit))
    }

    /**
     * External links come from the interactor's LiveData. openUrlEvents carries only PDF URLs.
     */
    override fun getUrlEvents(): w_2<Event<String>> = generalIntegrationInteractorImpl.openLinkLiveData

    override fun openPdf(url: String) {
        openUrlEvents.m(Event(url))
    }

    override fun startGame(gameId: String) {
        // toInt() throws NumberFormatException for a non-numeric id: "42" gives 42, "12a" throws.
        gameIdEvents.m(Event(gameId.toInt()))
    }

    /**
     * Points events reuse the interactor's deep-link stream.
     */
    override fun getPointsEvents(): w_2<Event<String>> = generalIntegrationInteractorImpl.deepLinkLiveData

    fun loadCalverio() {
        // Both outcomes post to calverioState. On failure a default CalverioMetaData is posted
        // instead of user data.
        subscribeSingle(
            Cd.w_2.U(
                userRepository.getCurrentUser(),
                calverioRepository.getFilters().d(""),
                Fd.c_2 { user: UserEntity, filter: String ->
                    // An empty filter is passed on as a null value
                    val queryParams = listOf("filter" to filter.takeIf { it != "" }).toMap() as Map<String, String>
                    // The map always contains the filter key; only its value varies. The user's
                    // token and player ID sit under fixed S- keys.
                    CalverioMetaData(queryParams, mapOf(
                        "S-SessionToken" to user.token,
                        "S-PlayerID" to user.playerId
                    ))
                }
            ),
            { calverioState.o(Event(it)) },
            { calverioState.o(Event(CalverioMetaData())) }
        )
    }

    fun showError() {
        getStateHolder().postState(UnknownError())
    }

    fun hideLoading() {
        getStateHolder().postState(Ready)
    }
}
