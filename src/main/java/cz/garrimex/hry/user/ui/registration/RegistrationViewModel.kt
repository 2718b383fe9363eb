/*
 * Backs the registration web screen. It exposes the navigation-argument session as LiveData,
 * forwards chat, link and deep-link requests to the shared chat interactor and re-exposes that
 * interactor's LiveData streams. It also derives page flags from each URL the view reports. The
 * screen state starts as Ready and changes whenever a URL arrives.
 */
package cz.garrimex.hry.user.ui.registration

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.rx.RxViewModel
import app.screenstate.NamedState
import app.screenstate.Ready
import app.screenstate.ScreenHost
import app.screenstate.ScreenStateHolder
import chat.ChatArgument
import chat.ChatInteractor
import chat.ChatInteractorImpl
import events.Event

class RegistrationViewModel(
    private val generalIntegrationInteractorImpl: ChatInteractorImpl,
    savedStateHandle: SavedStateHandle
) : RxViewModel(), ScreenHost, ChatInteractor {

    private val session: PlayerSession = RegistrationFragmentArgs.fromSavedStateHandle(savedStateHandle).playerSession

    private val _isOperatorHost = MutableLiveData<Boolean>()
    private val _isMapPage = MutableLiveData<Boolean>(false)
    /**
     * Seeded with the navigation-argument session, so observers receive it as soon as they attach.
     */
    private val _sessionLiveData = MutableLiveData(session)

    private val _closeEvent = MutableLiveData<Event<Unit>>()

    override val stateHolder: ScreenStateHolder = ScreenStateHolder(Ready)

    /**
     * These three streams are taken straight from the interactor, so events raised through the
     * open methods below come back out on them.
     */
    val urlEvents: LiveData<Event<String>>
        get() = generalIntegrationInteractorImpl.openLinkLiveData
    val sessionLiveData: MutableLiveData<PlayerSession>
        get() = _sessionLiveData
    val closeEvent: MutableLiveData<Event<Unit>>
        get() = _closeEvent
    val deeplinkEvents: LiveData<Event<String>>
        get() = generalIntegrationInteractorImpl.deepLinkLiveData
    val isOperatorHost: MutableLiveData<Boolean>
        get() = _isOperatorHost
    val navigationEvents: LiveData<Event<ChatArgument>>
        get() = generalIntegrationInteractorImpl.chatLiveData
    val isMapPage: MutableLiveData<Boolean>
        get() = _isMapPage

    override fun retry() {
        // Retrying does not fetch anything new; it re-emits the same session so that observers of
        // sessionLiveData run again.
        refreshSession()
    }

    override fun openChat(flow: String?) = generalIntegrationInteractorImpl.openChat(flow)

    override fun openLink(url: String) = generalIntegrationInteractorImpl.openLink(url)

    override fun openDeepLink(deeplink: String) = generalIntegrationInteractorImpl.openDeepLink(deeplink)

    private fun refreshSession() {
        // Re-emits the current session so that observers are notified again.
        _sessionLiveData.value = _sessionLiveData.value
    }

    fun requestClose() {
        _closeEvent.value = Event(Unit)
    }

    fun onUrlReceived(url: String?) {
        stateHolder.setState(NamedState())
        val uri = url?.let { Uri.parse(it) }

        // If url is null, the value becomes null rather than false. Otherwise it is a plain
        // substring test on the authority, so any host containing that text counts.
        _isOperatorHost.value = uri?.authority?.contains("operator.example")
        _isMapPage.value = uri?.lastPathSegment == "mapa"
    }

    companion object
}
