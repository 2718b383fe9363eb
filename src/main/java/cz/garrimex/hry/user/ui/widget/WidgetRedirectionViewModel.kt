/*
 * Decides once, at creation, where a widget redirection should go. The choice is based on the
 * widget name and credentials from the saved navigation arguments, and it is published through one
 * of three LiveData events for the fragment to follow.
 */
package cz.garrimex.hry.user.ui.widget

import io.reactivex.rxjava3.core.Single
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.hry.user.ui.registration.PlayerSession
import events.Event
import app.user.UserRepository
import app.rx.RxViewModel

class WidgetRedirectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
) : RxViewModel() {
    private val args = WidgetRedirectionFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val session = PlayerSession(args.playerId, args.sessionToken)

    val sessionResult = MutableLiveData<Event<PlayerSession>>()

    val restrictionEvent = MutableLiveData<Event<Unit>>()

    val widgetPayload = MutableLiveData<Event<WidgetSessionPayload>>()

    init {
        // A deposit with known credentials goes on directly; without them the user state decides.
        if (args.widget == "deposit" && args.playerId != null && args.sessionToken != null) {
            // The value is set synchronously in init, and LiveData keeps it, so the fragment
            // receives it once it starts observing.
            sessionResult.value = Event(session)
        } else if (args.widget == "deposit") {
            routeAfterLoginCheck()
        } else {
            widgetPayload.value = Event(WidgetSessionPayload(args.widget, session))
        }
    }

    /**
     * Takes only the first restriction value and inverts it, so true means not restricted.
     * firstOrError fails if the stream completes without a value.
     */
    private fun observeLoggedOut(): Single<Boolean> =
        userRepository
            .observeIsRestricted()
            .firstOrError()
            .map(Boolean::not)

    private fun routeAfterLoginCheck() {
        subscribe(
            observeLoggedOut(),
            success = { loggedOut ->
                if (loggedOut) {
                    // This session is built from PlayerSession defaults, not from the arguments'
                    // credentials.
                    sessionResult.value = Event(PlayerSession())
                } else {
                    restrictionEvent.value = Event(Unit)
                }
            },
        )
    }
}
