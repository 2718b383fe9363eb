/*
 * Runs the two-step PIN choice: the first entry is strength-checked, the second must match it, and
 * the matched PIN is then applied according to the flow type. State consists of firstPin, the
 * pinAllowed gate, and LiveData fields the fragment observes. One-shot outcomes go out as Event
 * wrappers, while titleState and pinErrorState hold current values. initialize must run before any
 * entry, because flowType and oldPassword are lateinit and handleFinalPin reads them.
 */
package cz.garrimex.hry.user.ui.pinchooser

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import auth.pin.PinStrength
import cz.garrimex.hry.user.model.PinChooserTitle
import cz.garrimex.hry.user.model.PinFlowType
import events.Event
import java.util.concurrent.atomic.AtomicBoolean
import privevik.client.PriveVikService

class PinChooserViewModel(private val priveVik: PriveVikService) : RxViewModel() {
    /**
     * Null means the next completed entry is a first PIN. It is set even for weak or unrecognised
     * strengths.
     */
    private var firstPin: String? = null
    private lateinit var oldPassword: String
    val navigateEvent = MutableLiveData<Event<Unit>>()
    val onboardingPinEvent = MutableLiveData<Event<String>>()
    val toastEvent = MutableLiveData<Event<Unit>>()
    val passwordChangedEvent = MutableLiveData<Event<Unit>>()
    val showBiometryDialogEvent = MutableLiveData<Event<Unit>>()
    val errorAnimationEvent = MutableLiveData<Event<Boolean>>()
    val titleState = MutableLiveData(PinChooserTitle.CHOOSE)
    val pinErrorState = MutableLiveData(false)

    /**
     * Set to false on each accepted completion and back to true only when the typed pin reaches
     * three characters. For example, entering "1234" closes the gate, and retyping "123" reopens
     * it.
     */
    private var pinAllowed = AtomicBoolean(true)

    private lateinit var flowType: PinFlowType

    private fun handleFirstPin(pin: String) {
        firstPin = pin
        // For strengths other than STRONG_PIN and WEAK_PIN, firstPin stays set with the title
        // unchanged, so the next entry is handled as a confirmation.
        when (priveVik.checkPinStrength(pin)) {
            PinStrength.STRONG_PIN -> {
                errorAnimationEvent.value = Event(false)
                titleState.value = PinChooserTitle.VALIDATE
            }
            PinStrength.WEAK_PIN -> showBiometryDialogEvent.value = Event(Unit)
            else -> {
                // Do nothing
            }
        }
    }

    private fun handleConfirmPin(pin: String) {
        // On a mismatch the flow returns to the choose step and raises pinErrorState, which
        // onPinChanged clears at the first new digit.
        if (pin == firstPin) {
            handleFinalPin(pin)
        } else {
            firstPin = null
            pinErrorState.value = true
            errorAnimationEvent.value = Event(true)
            titleState.value = PinChooserTitle.CHOOSE
        }
    }

    private fun handleFinalPin(pin: String) {
        when (flowType) {
            PinFlowType.ONBOARDING -> {
                // Only a result of 0 proceeds. Any other result emits nothing, and pinAllowed
                // stays false until the pin is retyped.
                if (priveVik.validatePassword(pin) == 0) {
                    if (priveVik.hasBiometry()) {
                        onboardingPinEvent.value = Event(pin)
                    } else {
                        toastEvent.value = Event(Unit)
                        navigateEvent.value = Event(Unit)
                    }
                }
            }
            PinFlowType.CHANGE_PASSWORD -> {
                // On false nothing is emitted, and the view stays on the confirmation step.
                if (priveVik.changePassword(oldPassword, pin)) {
                    passwordChangedEvent.value = Event(Unit)
                    navigateEvent.value = Event(Unit)
                }
            }
            PinFlowType.BIOMETRY -> {
                // Throws IllegalStateException.
                error("Choose pin fragment should not be in BIOMETRY flow")
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun onBiometryAnswer(isYesAnswer: Boolean) {
        // Event(false) makes the fragment clear the pin view without shaking.
        errorAnimationEvent.value = Event(false)
        if (isYesAnswer) {
            titleState.value = PinChooserTitle.VALIDATE
        } else {
            firstPin = null
        }
    }

    fun onPinChanged(pin: String) {
        when (pin.length) {
            1 -> {
                pinErrorState.value = false
            }
            3 -> {
                pinAllowed.set(true)
            }
        }
    }

    fun onPinEntered(pin: String) {
        // getAndSet checks and closes the gate in one atomic step, so a repeated completion
        // callback is ignored.
        if (pinAllowed.getAndSet(false)) {
            if (firstPin == null) {
                handleFirstPin(pin)
            } else {
                handleConfirmPin(pin)
            }
        }
    }

    fun initialize(
        flowType: PinFlowType,
        oldPassword: String,
    ) {
        this.flowType = flowType
        this.oldPassword = oldPassword
        // Clearing firstPin makes a repeated initialize start a fresh choose step.
        firstPin = null
        titleState.value = PinChooserTitle.CHOOSE
    }

    fun emitNavigate() {
        navigateEvent.value = Event(Unit)
    }
}
