/*
 * Holds the consent dialog's state and turns user actions into Event values that the fragment
 * observes once. Skipping emits consentSkipped with true. A successful WEB_MARKETING consent
 * update emits it with false, so the fragment closes either way. A failed update emits errorEvent
 * instead and leaves the dialog open. loading goes true on subscribe and back to false after the
 * update terminates, whether it succeeded or failed.
 */
package cz.garrimex.hry.settings.consent

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import app.user.UserRepository
import cz.garrimex.hry.settings.MarketingPromptRepository
import cz.garrimex.bravovel.model.ConsentStatus
import cz.garrimex.bravovel.model.Purpose
import events.Event

class ConsentViewModel(
    private val gdprRepository: MarketingPromptRepository,
    private val userRepository: UserRepository
) : RxViewModel() {

    val loading = MutableLiveData(false)
    val closeEvent = MutableLiveData<Event<Unit>>()
    val consentSkipped = MutableLiveData<Event<Boolean>>()
    val errorEvent = MutableLiveData<Event<Unit>>()

    fun skipConsent() {
        consentSkipped.value = Event(true)
    }

    fun updateMarketingConsent() {
        subscribe(
            userRepository.updateConsent(
                Purpose.WEB_MARKETING,
                ConsentStatus.CONSENTED,
                false
            ).doOnSubscribe {
                // postValue can be called from any thread, unlike the direct value assignments in
                // the handlers.
                loading.postValue(true)
            }.doAfterTerminate {
                loading.postValue(false)
            },
            success = {
                consentSkipped.value = Event(false)
            },
            error = {
                errorEvent.value = Event(Unit)
            }
        )
    }

    fun postClose() {
        closeEvent.value = Event(Unit)
    }

    fun recordConsentTime() {
        // Stores wall-clock milliseconds.
        gdprRepository.saveLastShown(System.currentTimeMillis())
    }
}
