/*
 * Holds the onboarding screen's state and turns user actions into events. Enabling records
 * marketing-notification consent through UserRepository. Skipping only navigates back, and
 * dismissing also stores the onboarding flag before navigating back.
 */
package cz.garrimex.hry.notificationsonboarding

import androidx.lifecycle.MutableLiveData
import cz.garrimex.bravovel.model.ConsentStatus
import cz.garrimex.bravovel.model.Purpose
import events.Event
import app.user.UserRepository
import app.rx.RxViewModel

class NotificationsOnboardingViewModel(
    private val notificationsOnboardingSharedPreferences: OnboardingPreferences,
    private val userRepository: UserRepository,
) : RxViewModel() {

    val navigateBackEvent = MutableLiveData<Event<Unit>>()
    val errorEvent = MutableLiveData<Event<Throwable>>()
    val grantedEvent = MutableLiveData<Event<Unit>>()
    /**
     * This is true only while the consent request is in flight. It is set on subscribe and reset
     * in doFinally, which runs after both success and error.
     */
    val notificationsEnabled = MutableLiveData(false)

    fun enableNotifications() {
        subscribe(
            userRepository.updateConsent(Purpose.NOTIFICATIONS_MARKETING, ConsentStatus.CONSENTED, true)
            .doOnSubscribe {
                notificationsEnabled.postValue(true)
            }
            .doFinally {
                notificationsEnabled.postValue(false)
            },
            success = {
                grantedEvent.value = Event(Unit)
            },
            error = {
                errorEvent.value = Event(it)
            }
        )
    }

    fun onSkip() {
        navigateBackEvent.value = Event(Unit)
    }

    fun dismissOnboarding() {
        // Writes false under the disabled key, so OnboardingPreferences.showOnboarding returns
        // false afterwards instead of its default of true.
        notificationsOnboardingSharedPreferences.notShowOnboarding(false)
        navigateBackEvent.value = Event(Unit)
    }
}
