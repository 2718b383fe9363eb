package app.information

import androidx.lifecycle.z_2
import cz.garrimex.hry.information.model.InfoButton
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.rx.RxViewModel

/**
 * Each button type has its own event stream, so screens observe only the actions they handle.
 */
class InfoViewModel : RxViewModel() {
    val contactSupport = z_2<Event<Unit>>()
    val errorReports = z_2<Event<Unit>>()
    val recommend = z_2<Event<Unit>>()
    val responsibleGaming = z_2<Event<Unit>>()
    val limits = z_2<Event<Unit>>()
    val gamePlans = z_2<Event<Unit>>()
    val aboutApp = z_2<Event<Unit>>()
    val garrimexPage = z_2<Event<Unit>>()
    val faq = z_2<Event<Unit>>()

    val versionState: StateFlow<InfoState> = MutableStateFlow(InfoState("1.1.42.51_WEB".replace("_", " "))).asStateFlow()

    fun handleButtonClick(btnType: InfoButton) {
        // Any InfoButton value not listed below emits nothing.
        when(btnType) {
            InfoButton.CONTACT_SUPPORT -> contactSupport.o(Event(Unit))
            InfoButton.ERROR_REPORTS -> errorReports.o(Event(Unit))
            InfoButton.RECOMMEND -> recommend.o(Event(Unit))
            InfoButton.RESPONSIBLE_GAMING -> responsibleGaming.o(Event(Unit))
            InfoButton.LIMITS -> limits.o(Event(Unit))
            InfoButton.GAME_PLANS -> gamePlans.o(Event(Unit))
            InfoButton.GARRIMEX_PAGE -> garrimexPage.o(Event(Unit))
            InfoButton.ABOUT_APP -> aboutApp.o(Event(Unit))
            InfoButton.FAQ -> faq.o(Event(Unit))
            else -> {}
        }
    }
}
