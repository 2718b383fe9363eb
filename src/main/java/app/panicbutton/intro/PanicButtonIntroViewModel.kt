/*
 * Backs the panic button intro screen by merging the loaded intro config, the last load error and
 * the isLoading flag into one lifecycle-aware state flow. On creation it hands its scope to the
 * delegated OTP handler and starts loading the config. Calling fetchScreenConfig again retries the
 * load.
 */
package app.panicbutton.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.toStateWithLifecycle
import app.coroutines.launchSafely
import app.screens.models.Intro
import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import otp.OtpRequestHandler
import panicbutton.PanicButton

internal class PanicButtonIntroViewModel(
    private val panicButton: PanicButton,
    private val requestOtpHandler: OtpRequestHandler
) : ViewModel(), OtpRequestHandler by requestOtpHandler {

    // Screen data holder

    private val screenConfig = MutableStateFlow<Intro?>(null)
    private val error = MutableStateFlow<Throwable?>(null)

    // Screen state

    val state = toStateWithLifecycle(
        combine(
            screenConfig,
            error,
            isLoading
        ) { screenConfig, throwable, isLoading ->
            when {
                // An error wins even when a config is already loaded, so a failed reload hides the
                // content.
                throwable != null -> PanicButtonState.Error(throwable)
                screenConfig != null -> PanicButtonState.Content(screenConfig, isLoading)
                else -> PanicButtonState.Progress
            }
        },
        PanicButtonState.Progress
    )

    init {
        // Gives the delegated handler the view model scope before the first load starts.
        attachCoroutineScope(viewModelScope)
        fetchScreenConfig()
    }

    // Loaders

    fun fetchScreenConfig() {
        // A failure is emitted into error, which switches state to Error. On success the new
        // config is emitted first and the error is cleared after it, so a retry moves from Error
        // straight to Content.
        viewModelScope.launchSafely({ error.emit(it) }) {
            screenConfig.emit(panicButton.getExclusionIntro())
            error.emit(null)
        }
    }

    // Actions

    fun requestOtp() {
        // Forwards to the delegated requestOtp with the default payload.
        requestOtp(PanicButtonOtpPayload.Default)
    }
}
