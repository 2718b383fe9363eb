/*
 * Converts PIN and biometry screen outcomes into one-shot LiveData events wrapped in Event.
 * setFlowType must run before onPinSuccess, onBiometryFinished or onContinue, because reading the
 * unset lateinit flowType throws. Every path except onRetry ends by emitting completeEvent.
 */
package app.biometry

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import cz.garrimex.hry.user.model.PinFlowType
import events.Event

class PinFlowViewModel : RxViewModel() {
    val completeEvent: MutableLiveData<Event<Unit>> =
        MutableLiveData()
    val retryEvent: MutableLiveData<Event<Unit>> =
        MutableLiveData()
    val onboardingEvent: MutableLiveData<Event<Unit>> =
        MutableLiveData()
    val biometryEvent: MutableLiveData<Event<Unit>> =
        MutableLiveData()
    private lateinit var flowType: PinFlowType
    fun setFlowType(flowType: PinFlowType) {
        this.flowType = flowType
    }

    fun onPinSuccess() {
        completeEvent.setValue(Event(Unit))
        dispatchOnboardingEvent()
    }

    /**
     * The flow-specific event is posted and applied on a later main-thread pass, while
     * completeEvent is set at once, so observers may see completion first. CHANGE_PASSWORD throws
     * before any completion is emitted.
     */
    fun onBiometryFinished() {
        when (flowType) {
            PinFlowType.ONBOARDING -> onboardingEvent.postValue(Event(Unit))
            PinFlowType.BIOMETRY -> biometryEvent.postValue(Event(Unit))
            PinFlowType.CHANGE_PASSWORD -> {
                throw IllegalStateException("Biometry fragment does not have defined behaviour for PinFlowType.CHANGE_PASSWORD")
            }
            else -> Unit
        }

        completeEvent.value = Event(Unit)
    }

    /**
     * Emits the same events as onPinSuccess, but the onboarding event comes before completion.
     */
    fun onContinue() {
        dispatchOnboardingEvent()
        completeEvent.value = Event(Unit)
    }

    fun onRetry() {
        retryEvent.value = Event(Unit)
    }

    private fun dispatchOnboardingEvent() {
        // Signals the onboarding flow when the current flow is onboarding.
        if (flowType == PinFlowType.ONBOARDING) {
            onboardingEvent.value = Event(Unit)
        }
    }
}
