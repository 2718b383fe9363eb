/*
 * Turns InfoButton clicks into one-shot events and exposes a fixed version label. onButtonClicked
 * routes each handled button to its own LiveData. The screen observes those LiveData fields and
 * reacts to each new Event.
 */
package app.information

import androidx.lifecycle.MutableLiveData
import cz.garrimex.hry.information.model.InfoButton
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.rx.RxViewModel

class InfoViewModel : RxViewModel() {
    /**
     * Each button has its own LiveData. A fresh Event is set on every click, so observers are
     * notified even when the same button is tapped twice.
     */
    val contactSupport = MutableLiveData<Event<Unit>>()
    val errorReports = MutableLiveData<Event<Unit>>()
    val recommend = MutableLiveData<Event<Unit>>()
    val responsibleGaming = MutableLiveData<Event<Unit>>()
    val limits = MutableLiveData<Event<Unit>>()
    val gamePlans = MutableLiveData<Event<Unit>>()
    val aboutApp = MutableLiveData<Event<Unit>>()
    val homePage = MutableLiveData<Event<Unit>>()
    val faq = MutableLiveData<Event<Unit>>()

    val versionState: StateFlow<InformationState> = MutableStateFlow(InformationState("1.1.42.51_WEB".replace("_", " "))).asStateFlow()

    /**
     * Sets value directly, so calls must come from the main thread. InfoButton values not matched
     * below post nothing.
     */
    fun onButtonClicked(btnType: InfoButton) {
        when(btnType) {
            InfoButton.CONTACT_SUPPORT -> contactSupport.value = Event(Unit)
            InfoButton.ERROR_REPORTS -> errorReports.value = Event(Unit)
            InfoButton.RECOMMEND -> recommend.value = Event(Unit)
            InfoButton.RESPONSIBLE_GAMING -> responsibleGaming.value = Event(Unit)
            InfoButton.LIMITS -> limits.value = Event(Unit)
            InfoButton.GAME_PLANS -> gamePlans.value = Event(Unit)
            // The home-page button feeds homePage, whose name differs from the enum constant's.
            InfoButton.GARRIMEX_PAGE -> homePage.value = Event(Unit)
            InfoButton.ABOUT_APP -> aboutApp.value = Event(Unit)
            InfoButton.FAQ -> faq.value = Event(Unit)
            else -> {}
        }
    }
}
