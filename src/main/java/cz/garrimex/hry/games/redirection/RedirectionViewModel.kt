/*
 * Decides once, when it is created, whether the redirection dialog must show the age limit. It
 * takes only the first logged-in value and publishes the answer as a one-shot event.
 */
package cz.garrimex.hry.games.redirection

import androidx.lifecycle.MutableLiveData
import cz.garrimex.hry.games.detail.AgeLimitPreferences
import events.Event
import app.rx.RxViewModel
import app.user.UserRepository

class RedirectionViewModel(
    private val userRepository: UserRepository,
    private val ageLimitSharedPrefs: AgeLimitPreferences
) : RxViewModel() {

    val redirectionState = MutableLiveData<Event<Boolean>>()

    init {
        loadLoginState()
    }

    private fun loadLoginState() {
        subscribe(
            userRepository
                .observeLoggedIn()
                .firstOrError(),
                { isUserLoggedIn ->
                    val showAgeLimit = !isUserLoggedIn && ageLimitSharedPrefs.shouldShowAgeLimitDialog()
                    // Logged-in users never get the age limit; a logged-out user gets Event(true)
                    // only when the preference asks for the dialog.
                    redirectionState.value = Event(showAgeLimit)
                }
            )
    }
}
