package otp

import androidx.lifecycle.LiveData
import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpPayload
import events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Asks for an exclusion without a one-time password, so that the server sends one. A screen view
 * model delegates to it and attaches its own scope before the first request.
 */
interface OtpRequestHandler {

    /** True while a request runs. */
    val isLoading: StateFlow<Boolean>

    /** The server sent a one-time password for this payload: the OTP screen comes next. */
    val requestOtpResult: LiveData<Event<PanicButtonOtpPayload>>

    /** The request failed or its answer was not understood. */
    val validateOtpResult: LiveData<Event<Unit>>

    /** The exclusion was applied without a one-time password. */
    val submitOtpResult: LiveData<Event<Unit>>

    fun attachCoroutineScope(scope: CoroutineScope)

    fun requestOtp(payload: PanicButtonOtpPayload)
}
