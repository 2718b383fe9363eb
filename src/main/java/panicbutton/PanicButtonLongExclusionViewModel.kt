package panicbutton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.toStateWithLifecycle
import app.coroutines.launchSafely
import app.screens.models.LongExclusion
import app.viewstate.ViewState
import cz.garrimex.hry.user.panicbutton.longexclusion.LongExclusionPayload
import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpPayload
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import otp.OtpRequestHandler

/**
 * Offers longer exclusion periods from the CMS: the first options while less than a week of the
 * current exclusion remains, the prolonging options while less than a month remains. The chosen
 * period is requested without a one-time password first; a longer break leads on to the next
 * level, and from the last level to permanent exclusion.
 */
class PanicButtonLongExclusionViewModel(
    private val panicButton: PanicButton,
    private val otpRequestHandler: OtpRequestHandler,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val payload: LongExclusionPayload = requireNotNull(savedStateHandle["longExclusionPayload"])

    private val longExclusion = MutableStateFlow<LongExclusion?>(null)
    private val selectedPeriod = MutableStateFlow<String?>(null)
    private val error = MutableStateFlow<Throwable?>(null)

    private val longExclusionEvent = MutableLiveData<Event<LongExclusionPayload>>()
    private val permanentExclusionEvent = MutableLiveData<Event<Unit>>()

    val state = toStateWithLifecycle(
        combine(longExclusion, selectedPeriod, error, otpRequestHandler.isLoading) { model, period, throwable, loading ->
            when {
                throwable != null -> ViewState.Error(throwable)
                model != null -> ViewState.Content(model, loading, period)
                else -> ViewState.Progress
            }
        },
        ViewState.Progress
    )

    init {
        otpRequestHandler.attachCoroutineScope(viewModelScope)
        fetchScreenConfig()
    }

    fun otpEvents(): LiveData<Event<PanicButtonOtpPayload>> = otpRequestHandler.requestOtpResult

    fun countdownEvents(): LiveData<Event<Unit>> = otpRequestHandler.submitOtpResult

    fun errorEvents(): LiveData<Event<Unit>> = otpRequestHandler.validateOtpResult

    fun longExclusionEvents(): LiveData<Event<LongExclusionPayload>> = longExclusionEvent

    fun permanentExclusionEvents(): LiveData<Event<Unit>> = permanentExclusionEvent

    fun fetchScreenConfig() {
        viewModelScope.launchSafely({ error.value = it }) {
            error.value = null
            longExclusion.value = when (payload) {
                LongExclusionPayload.LESS_THAN_WEEK -> panicButton.getAvailableExclusionPeriods()
                LongExclusionPayload.LESS_THAN_MONTH -> panicButton.getActiveExclusionPeriods()
            }
        }
    }

    fun onPeriodSelected(period: String) {
        selectedPeriod.value = period
    }

    /** Self-excludes for the selected period; nothing happens until a period is selected. */
    fun onElroRoClicked() {
        val period = longExclusion.value?.periods?.firstOrNull { it.text == selectedPeriod.value } ?: return
        otpRequestHandler.requestOtp(PanicButtonOtpPayload.Period(period.unit, period.duration))
    }

    fun onLongerBreakClicked() {
        when (payload) {
            LongExclusionPayload.LESS_THAN_WEEK -> longExclusionEvent.value = Event(LongExclusionPayload.LESS_THAN_MONTH)
            LongExclusionPayload.LESS_THAN_MONTH -> permanentExclusionEvent.value = Event(Unit)
        }
    }
}
