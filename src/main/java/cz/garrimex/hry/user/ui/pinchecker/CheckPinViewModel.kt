package cz.garrimex.hry.user.ui.pinchecker

import androidx.lifecycle.MutableLiveData
import app.rx.LoadingStateOwner
import app.rx.RxViewModel
import events.Event
import io.getlime.security.privevik.exception.PriveVikErrorException
import java.util.concurrent.atomic.AtomicBoolean
import privevik.client.PriveVikService
import app.user.UserRepository

class CheckPinViewModel(
    private val priveVik: PriveVikService,
    private val userRepository: UserRepository
): RxViewModel(), LoadingStateOwner {
    val completedEvent = MutableLiveData<Event<Unit>>()
    val pinEvent = MutableLiveData<Event<String>>()
    val remainingAttempts = MutableLiveData<Int>()
    val errorEvent = MutableLiveData<Event<Unit>>()
    val genericErrorEvent = MutableLiveData<Event<Unit>>()
    val blockedEvent = MutableLiveData<Event<Unit>>()

    // guards against submitting the same PIN more than once until it is edited again
    private var canSubmit = AtomicBoolean(true)

    override val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * A PriveVik failure re-reads the activation status so the attempt count and blocking stay
     * current; other failures only show the generic message.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is PriveVikErrorException) {
            checkStatus()
        } else {
            genericErrorEvent.postValue(Event(Unit))
        }
    }

    fun notifyCompleted() {
        completedEvent.postValue(Event(Unit))
    }

    fun onPinChanged(pin: String) {
        if (pin.length == 3) {
            // once the PIN is edited back to 3 digits, allow submitting again
            canSubmit.set(true)
        }
    }

    fun submitPin(pin: String) {
        // allow submit if some other change was detected. Otherwise, prevent submit
        if (canSubmit.getAndSet(false)) {
            subscribe(
                priveVik
                    .unlockWithPassword(pin)
                    .ignoreElement()
                    .doOnSubscribe { loadingState.postValue(true) }
                    .doOnError{ e -> handleError(e) }
                    .doOnEvent { loadingState.value = false },
                {
                    pinEvent.postValue(Event(pin))
                },
                {
                    // Runs after handleError, so a wrong PIN both shakes the field and refreshes
                    // the status.
                    errorEvent.value = Event(Unit)
                }
            )
        }
    }

    fun checkStatus() {
        subscribe(
            priveVik.getActivationStatus(),
            success = { status ->
                if (status.remainingAttempts == 0) {
                    userRepository.refreshStoredUser()
                    priveVik.removeBiometry()
                    priveVik.showOnboarding()
                    completedEvent.postValue(Event(Unit))
                    blockedEvent.postValue(Event(Unit))
                } else if (status.remainingAttempts in 1..4) {
                    remainingAttempts.postValue(status.remainingAttempts)
                }
            })
    }
}
