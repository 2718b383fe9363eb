/*
 * Decides how the registration and login page opens, using the player session passed in this
 * screen's navigation arguments. At construction it subscribes to the repository's open mode and
 * converts each emitted mode into one of two LiveData events: a built registration-login URL
 * string for the browser, or the session for an in-app web view. The view must observe both
 * events.
 */
package cz.garrimex.hry.user.ui.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.myaccount.BrowserOpenMode
import app.myaccount.MyAccountRepository
import app.rx.RxViewModel
import app.utils.UrlBuilder
import events.Event

class RedirectionViewModel(
    repository: MyAccountRepository,
    uriFormatter: UrlBuilder,
    savedStateHandle: SavedStateHandle
) : RxViewModel() {

    private val session: PlayerSession = RegistrationRedirectionDialogArgs.fromSavedStateHandle(savedStateHandle).playerSession

    private val _browserUrlEvent = MutableLiveData<Event<String>>()
    val browserUrlEvent: MutableLiveData<Event<String>>
        get() = _browserUrlEvent

    private val _webViewSessionEvent = MutableLiveData<Event<PlayerSession>>()
    val webViewSessionEvent: MutableLiveData<Event<PlayerSession>>
        get() = _webViewSessionEvent

    init {
        // The subscription starts in init, before any view observes. LiveData keeps the last
        // value, so a mode emitted early is still delivered once an observer attaches.
        subscribe(repository.getOpenMode(), { mode ->
            when (mode) {
                BrowserOpenMode.BROWSER -> browserUrlEvent.value = Event(uriFormatter.buildRegistrationLoginUrl().toString())
                BrowserOpenMode.WEB_VIEW -> webViewSessionEvent.value = Event(session)
            }
        })
    }
}
