/*
 * Combines the current user and the stored filter into the request data the screen needs, and
 * turns handler callbacks into one-shot LiveData events for the view to observe. Screen state
 * lives in one ScreenStateHolder that starts as Ready and is replaced only through showLoading,
 * showError and hideLoading. Filter changes are written to the repository and are not pushed to
 * calverioState; they are read on the next loadCalverio or retry.
 */
package cz.garrimex.hry.calverio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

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
     * Starts as Ready; the show and hide methods replace the state through postState rather than
     * mutating it.
     */
    private val viewState = ScreenStateHolder(Ready)
    val openUrlEvents = MutableLiveData<Event<String>>()
    val dismissEvents = MutableLiveData<Event<Unit>>()
    val backEvents = MutableLiveData<Event<Unit>>()
    val gameIdEvents = MutableLiveData<Event<Int>>()
    val calverioState = MutableLiveData<Event<CalverioMetaData>>()

    override val stateHolder: ScreenStateHolder
        get() = viewState

    /**
     * Posts a fresh NamedState with default arguments; hideLoading puts Ready back.
     */
    fun showLoading() {
        stateHolder.postState(NamedState())
    }

    /**
     * Only persists the filter; calverioState is not re-posted, so the new filter is used from the
     * next loadCalverio onward.
     */
    override fun changeFilter(filter: String) {
        subscribe(calverioRepository.updateFilter(filter))
    }

    override fun openChat(flow: String?) {
        generalIntegrationInteractorImpl.openChat(flow)
    }

    override fun retry() {
        loadCalverio()
    }

    override fun openLink(url: String) {
        generalIntegrationInteractorImpl.openLink(url)
    }

    /**
     * Deposit is handled by posting a dismiss event, not by opening a link.
     */
    override fun openDeposit() {
        dismissEvents.postValue(Event(Unit))
    }

    override fun openDeepLink(deeplink: String) {
        generalIntegrationInteractorImpl.openDeepLink(deeplink)
    }

    /**
     * Withdrawal is handled as a back event instead.
     */
    override fun openWithdrawal() {
        backEvents.postValue(Event(Unit))
    }

    /**
     * Reads straight through to the interactor's LiveData, so observers get the events the
     * interactor posts, not ones from this class.
     */
    val urlEvents: LiveData<Event<String>> get() = generalIntegrationInteractorImpl.openLinkLiveData

    override fun openPdf(url: String) {
        openUrlEvents.postValue(Event(url))
    }

    override fun startGame(gameId: String) {
        // toIntOrNull() gives null for a non-numeric id: "42" gives 42, "12a" is ignored.
        gameId.toIntOrNull()?.let { gameIdEvents.postValue(Event(it)) }
    }

    /**
     * Exposes the interactor's deep-link LiveData, not any points data.
     */
    val pointsEvents: LiveData<Event<String>> get() = generalIntegrationInteractorImpl.deepLinkLiveData

    fun loadCalverio() {
        // Both outcomes post to calverioState. On failure a default CalverioMetaData is posted
        // instead of user data.
        subscribe(
            Single.zip(
                userRepository.getCurrentUser(),
                calverioRepository.getFilters().defaultIfEmpty(""),
                BiFunction { user: UserEntity, filter: String ->
                    // An empty filter is passed on as a null value
                    val queryParams = listOf("filter" to filter.takeIf { it != "" }).toMap() as Map<String, String>
                    // The second map carries the user's token and player id under fixed keys; a
                    // stored filter "top" gives query {filter=top}, while no stored filter gives
                    // {filter=null}.
                    CalverioMetaData(queryParams, mapOf(
                        "S-SessionToken" to user.token,
                        "S-PlayerID" to user.playerId
                    ))
                }
            ),
            { calverioState.value = Event(it) },
            { calverioState.value = Event(CalverioMetaData()) }
        )
    }

    fun showError() {
        stateHolder.postState(UnknownError())
    }

    fun hideLoading() {
        stateHolder.postState(Ready)
    }
}
