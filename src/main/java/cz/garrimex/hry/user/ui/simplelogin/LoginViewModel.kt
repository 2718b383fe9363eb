/*
 * Runs the PIN and biometric login screen's logic and reports results to the view only through
 * one-shot LiveData events and state fields. login() calls the user repository, and any failure
 * goes through handleLoginThrowable, which splits into registration redirect, API-error handling
 * or a generic error. The remaining-attempts count arrives from two sources, the PriveVik proxy
 * stream started by observeAttempts() and the count carried by API errors, and both go through
 * handleRemainingAttempts. A zero count or a reset-password error goes to onLoginCancelled, which
 * clears the activation and navigates up.
 */
package cz.garrimex.hry.user.ui.simplelogin

import androidx.lifecycle.MutableLiveData
import apilogs.PlainLogRepository
import auth.pin.BiometricType
import app.rx.LoadingStateOwner
import app.rx.RxViewModel
import cz.garrimex.apilogs.api.model.Reason
import cz.garrimex.hry.tracking.model.trackingpoint.LoginType
import cz.garrimex.hry.user.ui.registration.PlayerSession
import cz.garrimex.hry.user.ui.registration.toPlayerSession
import events.Event
import app.login.ApiErrorException
import app.login.LoginErrorCode
import playerapi.PlayerSessionException
import privevik.PriveVikProxy
import reports.ErrorReporter
import reports.ThrottledErrorReporter
import app.user.UserRepository
import java.util.concurrent.atomic.AtomicBoolean

class LoginViewModel(
    private val priveVikProxy: PriveVikProxy,
    private val userRepository: UserRepository,
    private val apiLogger: PlainLogRepository,
) : RxViewModel(), LoadingStateOwner, ErrorReporter {

    /**
     * Error reporting is delegated here: onNetworkError, onGenericError and the events stream all
     * forward to this single throttled instance.
     */
    private val errorReporter = ThrottledErrorReporter(apiLogger)

    private val navigateUpEvent = MutableLiveData<Event<Unit>>()
    private val homeEvent = MutableLiveData<Event<Unit>>()
    private val loginSucceededEvent = MutableLiveData<Event<LoginType>>()
    private val biometryDialogEvent = MutableLiveData<Event<Unit>>()
    private val loginFailedEvent = MutableLiveData<Event<LoginType>>()
    private val biometryVisibility = MutableLiveData<Boolean>()
    private val errorEvent = MutableLiveData<Event<Throwable>>()
    private val registrationRedirectEvent = MutableLiveData<Event<PlayerSession>>()
    private val remainingAttempts = MutableLiveData<Int>()
    /**
     * Gate for PIN logins: getAndSet(false) in login() consumes it atomically, so only the first
     * PIN submission passes until onPinChanged sets it back to true.
     */
    private var firstAttempt = AtomicBoolean(true)
    private val loading = MutableLiveData(false)

    /**
     * Maps the proxy's biometry type to a tracking login type; NONE and GENERIC fall back to
     * FINGERPRINT, and IRIS is reported as FACE_ID.
     */
    private fun resolveLoginType(useBiometry: Boolean): LoginType =
        if (useBiometry) {
            when (priveVikProxy.biometryType) {
                BiometricType.NONE -> LoginType.FINGERPRINT
                BiometricType.GENERIC -> LoginType.FINGERPRINT
                BiometricType.FINGERPRINT -> LoginType.FINGERPRINT
                BiometricType.FACE -> LoginType.FACE_ID
                BiometricType.IRIS -> LoginType.FACE_ID
            }
        } else {
            LoginType.PIN
        }

    private fun postFailedLoginType(useBiometry: Boolean) {
        // Uses setValue rather than postValue, so this must run on the main thread, as it does
        // from the subscribe callbacks in login().
        loginFailedEvent.value = Event(resolveLoginType(useBiometry))
    }

    private fun postSucceededLoginType(useBiometry: Boolean) {
        loginSucceededEvent.value = Event(resolveLoginType(useBiometry))
    }

    /**
     * For example, 4 keeps the biometry key visible if biometry is enabled and shows the count, 2
     * hides biometry and shows the count, and 5 only sets visibility without posting a count; null
     * and any other number change nothing.
     */
    private fun handleRemainingAttempts(attempts: Int?) {
        when (attempts) {
            0 -> {
                onLoginCancelled()
            }
            1, 2 -> {
                biometryVisibility.postValue(false)
                remainingAttempts.postValue(attempts)
            }
            3, 4 -> {
                biometryVisibility.postValue(priveVikProxy.isBiometryEnabled())
                remainingAttempts.postValue(attempts)
            }
            5 -> {
                biometryVisibility.postValue(priveVikProxy.isBiometryEnabled())
            }
        }
    }

    /**
     * ACCESS_DENIED (a wrong PIN) only updates the attempt state, while other codes also surface
     * the error to the view; a password reset drops the activation entirely.
     */
    private fun handleLoginError(error: ApiErrorException) {
        when (error.errorType) {
            LoginErrorCode.RESET_PASSWORD -> {
                onLoginCancelled()
            }
            LoginErrorCode.ACCESS_DENIED -> {
                handleRemainingAttempts(error.remainingAttempts)
            }
            else -> {
                handleRemainingAttempts(error.remainingAttempts)
                errorEvent.postValue(Event(error))
            }
        }
    }

    private fun handleLoginThrowable(throwable: Throwable) {
        // PlayerSessionException is checked first and converted into a session for the
        // registration flow, so it never reaches the attempt counter.
        when (throwable) {
            is PlayerSessionException -> {
                registrationRedirectEvent.postValue(Event(throwable.toPlayerSession()))
            }
            is ApiErrorException -> {
                handleLoginError(throwable)
            }
            else -> {
                onNetworkError(Reason.TOO_MANY_LOGINS)
                errorEvent.postValue(Event(throwable))
            }
        }
    }

    /**
     * Posts a dialog request only when the proxy approves a biometric prompt for this attempt
     * count; this runs after handleRemainingAttempts for each emission.
     */
    private fun checkBiometryPrompt(remainingAttempts: Int) {
        if (priveVikProxy.shouldPromptBiometry(remainingAttempts)) {
            biometryDialogEvent.value = Event(Unit)
        }
    }

    fun getLoginSucceededEvent(): MutableLiveData<Event<LoginType>> = loginSucceededEvent

    fun getNavigateUpEvent(): MutableLiveData<Event<Unit>> = navigateUpEvent

    fun getRegistrationRedirectEvent(): MutableLiveData<Event<PlayerSession>> = registrationRedirectEvent

    override fun onNetworkError(reason: Reason) {
        errorReporter.onNetworkError(reason)
    }

    fun getBiometryVisibility(): MutableLiveData<Boolean> = biometryVisibility

    // Blocks repeated PIN logins until the PIN is edited again; biometric logins always pass
    fun login(pin: String?, signature: ByteArray?) {
        // Example: the first PIN entry passes and clears the gate, and a second PIN entry is
        // ignored until a 3-character PIN re-arms it; a non-null signature passes regardless of
        // the gate.
        if (firstAttempt.getAndSet(false) || signature != null) {
            // doOnError runs handleLoginThrowable before the error callback posts the failed login
            // type, and doOnEvent clears loading on both completion and error.
            subscribe(userRepository.loginWithBiometry(pin, signature)
                .doOnSubscribe { loadingState.postValue(true) }
                .doOnError { handleLoginThrowable(it) }
                .doOnEvent { loadingState.postValue(false) },
                complete = { postSucceededLoginType(signature != null) },
                error = { postFailedLoginType(signature != null) },
            )
        }
    }

    fun onHomeRequested() {
        homeEvent.value = Event(Unit)
    }

    fun onPinChanged(pin: String) {
        // Only a PIN exactly 3 characters long re-arms the gate, so deleting one digit of a
        // 4-digit PIN allows the next full entry to log in.
        if (pin.length == 3) {
            firstAttempt.set(true)
        }
    }

    override val loadingState: MutableLiveData<Boolean> get() = loading

    /**
     * The activation and tokens are cleared before navigation is posted, so the screen is left
     * with no stored credentials.
     */
    fun onLoginCancelled() {
        priveVikProxy.removeActivation()
        priveVikProxy.clearTokens()
        navigateUpEvent.postValue(Event(Unit))
    }

    override val events: MutableLiveData<Event<Reason>> get() = errorReporter.events

    fun observeAttempts() {
        // Each emitted count updates visibility and attempts, and then may ask for the biometric
        // dialog.
        subscribe(
            priveVikProxy.observeRemainingAttempts(),
            next = { remainingAttempts ->
                handleRemainingAttempts(remainingAttempts)
                checkBiometryPrompt(remainingAttempts)
            },
        )
    }

    fun getHomeEvent(): MutableLiveData<Event<Unit>> = homeEvent

    fun getRemainingAttempts() = remainingAttempts

    fun getLoginFailedEvent(): MutableLiveData<Event<LoginType>> = loginFailedEvent

    fun getBiometryDialogEvent(): MutableLiveData<Event<Unit>> = biometryDialogEvent

    override fun onGenericError(reason: Reason) {
        errorReporter.onGenericError(reason)
    }

    fun getErrorEvent(): MutableLiveData<Event<Throwable>> = errorEvent
}
