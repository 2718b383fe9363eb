/*
 * Merges the loaded screen texts, the checkbox, the last load error and the OTP handler's loading
 * flag into one screen state, and passes the handler's results on as navigation events. The
 * handler gets the view model's scope in init before the first load. The exclusion request goes
 * through the handler only while the box is ticked.
 */
package app.panicbutton.permanentexclusion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.toStateWithLifecycle
import app.coroutines.launchSafely
import app.screens.models.PermanentExclusionModel
import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpPayload
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import otp.OtpRequestHandler
import panicbutton.PanicButton

/**
 * Permanent self-exclusion: once the terms are ticked, the exclusion is requested without a
 * one-time password first. The server then either sends one (OTP screen) or excludes right away
 * (permanently-excluded notice).
 */
class PermanentExclusionViewModel(
    private val panicButton: PanicButton,
    private val otpRequestHandler: OtpRequestHandler,
) : ViewModel() {

    private val model = MutableStateFlow<PermanentExclusionModel?>(null)
    private val checked = MutableStateFlow(false)
    private val error = MutableStateFlow<Throwable?>(null)

    val screenState = toStateWithLifecycle(
        combine(model, checked, error, otpRequestHandler.isLoading) { model, checked, throwable, loading ->
            when {
                // An error wins over loaded texts, so a failed reload shows Error even while an
                // earlier model is still held.
                throwable != null -> PanicButtonPermanentExclusionState.Error(throwable)
                // Until the first load succeeds, model is null and the state stays Loading.
                model != null -> PanicButtonPermanentExclusionState.Data(model, checked, loading)
                else -> PanicButtonPermanentExclusionState.Loading
            }
        },
        PanicButtonPermanentExclusionState.Loading
    )

    /**
     * These hand out the handler's own LiveData objects, so the screen observes the handler's
     * results directly.
     */
    val navigateToOtpEvent: LiveData<Event<PanicButtonOtpPayload>> = otpRequestHandler.requestOtpResult
    val navigateToLogoutPanicButtonEvent: LiveData<Event<Unit>> = otpRequestHandler.submitOtpResult
    val showErrorEvent: LiveData<Event<Unit>> = otpRequestHandler.validateOtpResult
    val navigateBackEvent = MutableLiveData<Event<Unit>>()

    init {
        // Gives the handler the view model's scope, which is cancelled when the view model is
        // cleared.
        otpRequestHandler.attachCoroutineScope(viewModelScope)
        fetchScreenConfig()
    }

    fun fetchScreenConfig() {
        viewModelScope.launchSafely({ error.value = it }) {
            // Clearing the old error lets a retry leave the Error state; if the retry fails again,
            // the handler sets it back.
            error.value = null
            model.value = panicButton.getPermanentExclusion()
        }
    }

    fun onAcceptTermsEndConditionsClicked() {
        // Each click flips the box: false becomes true, and the next click makes it false again.
        checked.value = !checked.value
    }

    fun onPermanentExclusionClicked() {
        // While the box is unticked, the click does nothing.
        if (checked.value) otpRequestHandler.requestOtp(PanicButtonOtpPayload.Permanent)
    }

    fun onNavigateBackClicked() {
        navigateBackEvent.value = Event(Unit)
    }
}
