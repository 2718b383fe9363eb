/*
 * Backs a screen that hosts a widget web page. It derives the current credentials, turns page
 * events into one-shot LiveData events and turns load failures into screen states. Credentials
 * come from the navigation arguments when both id and token are present, otherwise from the first
 * stored user, otherwise AnonymousUser. retry republishes those credentials on userEventLiveData
 * so the page can be loaded again.
 */
package cz.garrimex.hry.user.ui.widget

import android.net.http.SslError
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import bonus.OpenPageResponse
import events.Event
import app.rx.RxViewModel
import app.screenstate.NamedState
import app.screenstate.Ready
import app.screenstate.ScreenHost
import app.screenstate.ScreenStateHolder
import app.screenstate.createState
import app.user.UserRepository
import webview2.PageEventListener
import webview2.SslErrorListener

class WidgetHostViewModel(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : RxViewModel(),
    ScreenHost,
    PageEventListener,
    SslErrorListener {

    /**
     * Both playerId and sessionToken may be null.
     */
    private val loginArgs = WidgetFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val playerId = loginArgs.playerId
    private val token = loginArgs.sessionToken
    private val navigator = ScreenStateHolder(Ready)

    val resultLiveData = MutableLiveData<Event<OpenPageResponse>>()
    val userLiveData = MutableLiveData<UserCredentials>()

    val gamesLobbyLiveData = MutableLiveData<Event<Unit>>()
    val userEventLiveData = MutableLiveData<Event<UserCredentials>>()

    override val stateHolder get() = navigator

    init {
        subscribe(userRepository.observeUsers()
            .map { users ->
                val firstUser = users.firstOrNull()

                // Credentials from the arguments win over the stored user
                when {
                    // Both values are needed. With a player id but no token, for example, the
                    // first stored user is used.
                    playerId != null && token != null -> LoggedUser(playerId, token)
                    firstUser != null -> LoggedUser(firstUser.playerId, firstUser.token)
                    else -> AnonymousUser
                }
            }
            .distinctUntilChanged(), { userLiveData.value = it })
    }

    override fun onLoadCancelled() {
        stateHolder.postState(NamedState())
    }

    override fun retry() {
        // Falls back to AnonymousUser when no credentials have been emitted yet.
        userEventLiveData.value = Event(userLiveData.value ?: AnonymousUser)
    }

    override fun onCustomEvent(eventName: String?, eventData: String?) {
        if (eventName == "GamesLobby") {
            gamesLobbyLiveData.postValue(Event(Unit))
        } else {
            // Reads the stored users once. The Single fails if the stream completes without
            // emitting.
            val single = userRepository.observeUsers()
                .firstOrError()

            subscribe(single, {
                // The player id from the arguments wins, then the first stored user's id, and
                // otherwise it is null.
                resultLiveData.postValue(Event(OpenPageResponse(eventName, eventData, loginArgs.playerId ?: it.firstOrNull()?.playerId)))
            })
        }
    }

    /**
     * Closing the page sends the same lobby signal as the GamesLobby event.
     */
    override fun onClose() = gamesLobbyLiveData.postValue(Event(Unit))

    override fun onHttpError(errorCode: Int) {
        stateHolder.postState(errorCode.createState())
    }

    override fun onSslError(error: SslError) {
        // SSL failures are reported as HTTP error code -1.
        onHttpError(-1)
    }

    companion object {

        const val RETRY_LIMIT = 8
    }
}
