package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import app.user.UserRepository
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import privevik.client.PriveVikService

/**
 * The offer of PIN (and biometric) login after a login with e-mail and password. Next activates
 * this device for the logged-in player and goes on to choosing the PIN; cancel stops the offer;
 * back leaves it for the next login.
 */
class OnboardingLoginViewModel(
    private val priveVik: PriveVikService,
    private val userRepository: UserRepository
) : RxViewModel() {

    private val state = MutableStateFlow(LoginOnboardingState(priveVik.getBiometryType(), isLoading = false))
    private val restartEvent = MutableLiveData<Event<Unit>>()
    private val remainingAttempts = MutableLiveData<Event<Unit>>()
    private val navigateToChoosePin = MutableLiveData<Event<Unit>>()

    fun state(): StateFlow<LoginOnboardingState> = state

    fun restartEvent(): LiveData<Event<Unit>> = restartEvent

    /** Emits when the activation failed; the screen tells the user to try again. */
    fun remainingAttempts(): LiveData<Event<Unit>> = remainingAttempts

    fun navigateToChoosePin(): LiveData<Event<Unit>> = navigateToChoosePin

    fun onNextButtonClicked() {
        state.update { it.copy(isLoading = true) }
        subscribe(
            userRepository.getCurrentUser().flatMap { priveVik.loginPlayer(it.playerId, it.token) },
            success = {
                state.update { it.copy(isLoading = false) }
                navigateToChoosePin.value = Event(Unit)
            },
            error = {
                state.update { it.copy(isLoading = false) }
                remainingAttempts.value = Event(Unit)
            }
        )
    }

    fun onCancelButtonClicked() {
        priveVik.hideOnboarding()
        restartEvent.value = Event(Unit)
    }

    fun onBackButtonPressed() {
        restartEvent.value = Event(Unit)
    }
}
