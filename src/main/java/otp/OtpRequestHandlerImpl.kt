/*
 * Fetches the current user, asks PanicButton whether the exclusion needs a one-time password, and
 * publishes one of three events. isLoading stays true while the request runs. attachCoroutineScope
 * must be called before requestOtp, because the scope is lateinit.
 */
package otp

import androidx.lifecycle.MutableLiveData
import app.coroutines.launchSafely
import app.user.UserRepository
import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpPayload
import cz.garrimex.hry.user.panicbutton.otp.toLockPolicy
import elroro.OtpRequirement
import events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx3.await
import panicbutton.PanicButton

class OtpRequestHandlerImpl(
    private val panicButton: PanicButton,
    private val userRepository: UserRepository,
) : OtpRequestHandler {

    /**
     * Stays unset until attachCoroutineScope; calling requestOtp first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    override val isLoading = MutableStateFlow(false)
    override val requestOtpResult = MutableLiveData<Event<PanicButtonOtpPayload>>()
    override val validateOtpResult = MutableLiveData<Event<Unit>>()
    override val submitOtpResult = MutableLiveData<Event<Unit>>()

    override fun attachCoroutineScope(scope: CoroutineScope) {
        this.scope = scope
    }

    /**
     * Each call launches a separate request; calls made while one is running are not merged.
     */
    override fun requestOtp(payload: PanicButtonOtpPayload) {
        // The first block is the failure path: it clears isLoading and reports through
        // validateOtpResult, the same event as an UNKNOWN answer.
        scope.launchSafely({
            isLoading.value = false
            validateOtpResult.value = Event(Unit)
        }) {
            isLoading.value = true
            val user = userRepository.getCurrentUser().await()
            // OTP_REQUIRED passes the same payload on to the OTP screen, EXCLUDED means the
            // exclusion applied directly, and UNKNOWN counts as an error.
            when (panicButton.requestOtp(user.playerId, user.token, payload.toLockPolicy())) {
                OtpRequirement.OTP_REQUIRED -> requestOtpResult.value = Event(payload)
                OtpRequirement.EXCLUDED -> submitOtpResult.value = Event(Unit)
                OtpRequirement.UNKNOWN -> validateOtpResult.value = Event(Unit)
            }
            // Cleared only after the outcome event is set.
            isLoading.value = false
        }
    }
}
