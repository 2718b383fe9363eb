/*
 * Runs the panic button's one-time-password screen: it loads the screen config on creation, asks
 * for an OTP and starts a resend countdown in start, and sends the typed code to request an
 * exclusion. Five private state flows (config, seconds left, typed code, error, loading) are
 * merged into one screen state. One-shot outcomes go out as Event values on LiveData. The
 * countdown reads its length from the config when start runs, and uses 20 seconds if no config has
 * loaded yet.
 */
package cz.garrimex.hry.user.panicbutton.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.toStateWithLifecycle
import app.coroutines.launchSafely
import app.screens.models.Otp
import elroro.OtpStatus
import app.user.UserRepository
import events.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import panicbutton.PanicButton
import kotlin.time.Duration.Companion.seconds

/** How long each second of the resend countdown lasts. */
private val countdownInterval = 1.seconds

class PanicButtonOtpViewModel(
    private val panicButton: PanicButton,
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private var countdownJob: Job? = null
    /**
     * Read from the navigation arguments, it picks the lock policy and which success event fires.
     */
    private val payload = PanicButtonOtpFragmentArgs.fromSavedStateHandle(savedStateHandle).otpPayload
    private val screenConfig: MutableStateFlow<Otp?> = MutableStateFlow(null)
    private val remainingSeconds = MutableStateFlow<Int?>(null)
    private val otpValue = MutableStateFlow("")
    private val error: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    private val loading = MutableStateFlow(false)
    val errorMessage = MutableLiveData<Event<String?>>()
    val nextEvent = MutableLiveData<Event<Unit>>()
    val permanentEvent = MutableLiveData<Event<Unit>>()
    val state = toStateWithLifecycle(
        combine(
            screenConfig,
            remainingSeconds,
            otpValue,
            error,
            loading,
        ) { config, seconds, otp, throwable, isLoading ->
            // An error wins over loaded content; without a config the screen is still in progress
            when {
                throwable != null -> PanicButtonOtpState.Error(throwable)
                config != null -> PanicButtonOtpState.Content(config, seconds, otp, isLoading)
                else -> PanicButtonOtpState.Progress
            }
        },
        PanicButtonOtpState.Progress,
    )
    private fun requestOtp() {
        viewModelScope.launchSafely {
            // The OTP request needs the current user's player id and token.
            val user = userRepository.getCurrentUser().await()
            val policy = payload.toLockPolicy()
            panicButton.requestOtp(user.playerId, user.token, policy)
        }
    }
    private fun clearOtp() {
        otpValue.value = ""
    }
    private fun startCountdown() {
        // With an interval of 3, this emits 3, 2, 1 one second apart, then null.
        var seconds = screenConfig.value?.resendOtpIntervalSeconds ?: 20
        // Cancelling the earlier job stops a repeated start from running two countdowns that write
        // to remainingSeconds.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            flow<Int?> {
                while (seconds > 0) {
                    emit(seconds)
                    delay(countdownInterval)
                    seconds--
                }
                // Null marks the countdown as over.
                emit(null)
            }.collect { remainingSeconds.value = it }
        }
    }
    fun fetchScreenConfig() {
        viewModelScope.launchSafely({ error.emit(it) }) {
            // Clearing the config shows Progress during a refetch. An earlier error stays shown
            // until error is cleared after both calls succeed.
            screenConfig.emit(null)
            val generalPreference = userRepository.getGeneralPreference()
            val screenConfig = panicButton.getOtpExclusion(generalPreference)
            error.emit(null)
            this@PanicButtonOtpViewModel.screenConfig.emit(screenConfig)
        }
    }
    fun onOtpConfirmed() {
        // Unlike fetchScreenConfig, this handler only clears loading and never emits to error. So
        // a failed confirmation keeps the screen out of the Error state.
        viewModelScope.launchSafely({ loading.value = false }) {
            loading.value = true
            val user = userRepository.getCurrentUser().await()
            val policy = payload.toLockPolicy()
            val status = panicButton.requestExclusion(user.playerId, user.token, otpValue.value, policy)
            when(status) {
                OtpStatus.OK ->
                    when(payload) {
                        // Only the Permanent payload fires permanentEvent. Every other payload
                        // fires nextEvent.
                        PanicButtonOtpPayload.Permanent ->
                            permanentEvent.value = Event(Unit)
                        else ->
                            nextEvent.value = Event(Unit)
                    }
                OtpStatus.WRONG_OTP ->  {
                    // The text is null if the config has not loaded. Clearing the code makes the
                    // user type a fresh one.
                    errorMessage.value = Event(screenConfig.value?.incorrectOtpText)
                    clearOtp()
                }
                OtpStatus.EXPIRED_OTP -> {
                    errorMessage.value = Event(screenConfig.value?.expiredOtpText)
                    clearOtp()
                }
                OtpStatus.UNKNOWN -> {
                    // Unknown failures send an event with no text.
                    errorMessage.value = Event(null)
                    clearOtp()
                }
                else -> {}
            }
            // Other statuses fall through with no event and just end loading.
            loading.value = false
        }
    }
    fun onOtpChanged(value: String) {
        otpValue.value = value
    }
    fun start() {
        requestOtp()
        // Each start clears any code typed for the previous OTP.
        clearOtp()
        startCountdown()
    }
    init {
        // The config fetch begins as soon as the ViewModel is created.
        fetchScreenConfig()
    }
}
