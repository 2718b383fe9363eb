/*
 * Backs a settings screen with LiveData for biometric login, automatic login and four marketing
 * consent switches. One-shot Event LiveData tells the screen to show dialogs or snackbars, or to
 * finish. Consent reads and writes are Rx streams from userRepository, subscribed through the base
 * class. Each switch goes to LOADING when its stream is subscribed, then to the server status or a
 * fallback. A ConsentError on either path becomes a consentDialogEvent carrying a
 * ChangeConsentsPayload.
 */
package cz.garrimex.hry.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.rx.RxViewModel
import app.viewmodel.BiometrySwitchViewModel
import app.viewmodel.SimpleLoginViewModel
import app.user.UserRepository
import privevik.client.PriveVikService
import privevik.PriveVikProxy
import events.Event
import errors.ConsentError
import extensions.toConsentStatus
import extensions.toSettingsStatus
import cz.garrimex.bravovel.model.Purpose

class PreferenceSettingsViewModel(
    private val priveVik: PriveVikService,
    private val userRepository: UserRepository,
    private val automaticLoginRepository: BiometryConsent,
    private val priveVikProxy: PriveVikProxy,
) : RxViewModel() {

    /**
     * These three values are read once at construction; loadInitialState re-reads the same sources
     * later.
     */
    val priveVikActive = MutableLiveData(priveVik.hasActivation())
    val consentEnabled = MutableLiveData(priveVik.isFingerprintEnabled())
    val automaticLoginEnabled = MutableLiveData(automaticLoginRepository.isBiometryAllowed)
    val loading = MutableLiveData(false)
    /**
     * All four switch states are built with the same loading LiveData.
     */
    val webMarketingState = ConsentSwitchState(loading)
    val fullMarketingState = ConsentSwitchState(loading)
    val divisionMarketingState = ConsentSwitchState(loading)
    val notificationsMarketingState = ConsentSwitchState(loading)
    val subscribeFailed = MutableLiveData<Event<Purpose>>()
    val exceptionEvent = MutableLiveData<Event<Purpose>>()
    val changePasswordEvent = MutableLiveData<Event<Unit>>()
    val biometryEvent = MutableLiveData<Event<Unit>>()
    val removalPromptEvent = MutableLiveData<Event<Unit>>()
    val webMarketingPromptEvent = MutableLiveData<Event<Unit>>()
    val notificationsPromptEvent = MutableLiveData<Event<Unit>>()
    val finishEvent = MutableLiveData<Event<Unit>>()
    val consentDialogEvent = MutableLiveData<Event<ChangeConsentsPayload>>()
    val purposeSnackbarEvent = MutableLiveData<Event<Purpose>>()
    val mergedState: LiveData<Boolean> = SimpleLoginViewModel(priveVikActive, loading)
    /**
     * The prompt is shown only when mergedState is true and priveVik reports biometry unavailable,
     * and it then carries the biometry type.
     */
    val uiStateBiometry = mergedState.map { isLoggedIn ->
        if (isLoggedIn && priveVik.isBiometryUnavailable()) {
            BiometryPromptState.Shown(priveVikProxy.biometryType)
        } else {
            BiometryPromptState.Hidden
        }
    }
    val consentUiState: LiveData<Boolean> = BiometrySwitchViewModel(uiStateBiometry, consentEnabled)


    /**
     * Only the four marketing purposes have a switch; any other purpose returns null, so
     * updateConsent ignores it and response entries for it are skipped.
     */
    private fun findPurposeState(purpose: Purpose): ConsentSwitchState? {
        return when (purpose) {
            Purpose.WEB_MARKETING -> webMarketingState
            Purpose.DIVISION_MARKETING -> divisionMarketingState
            Purpose.FULL_MARKETING -> fullMarketingState
            Purpose.NOTIFICATIONS_MARKETING -> notificationsMarketingState
            else -> null
        }
    }

    private fun subscribeToPurpose(purpose: Purpose, state: ConsentSwitchState) {
        val observable = userRepository.getConsent(purpose).doOnSubscribe {
            // postValue, which may be called from any thread, sets LOADING as soon as the
            // subscription starts, before any response.
            state.state.postValue(ConsentState.LOADING)
        }

        subscribe(
            observable,
            next = { response ->
                state.state.value = response.status.toSettingsStatus()
            },
            error = { error ->
                if (error is ConsentError) {
                    // On a ConsentError the switch is not set here and keeps its last posted
                    // state, while the dialog event describes the required change.
                    val data = createExceptionData(purpose, error)
                    consentDialogEvent.value = Event(data)
                } else {
                    // Any other error shows the switch as disabled and reports the purpose through
                    // subscribeFailed.
                    state.state.value = ConsentState.DISABLED
                    subscribeFailed.value = Event(purpose)
                }
            }
        )

    }

    // Purposes that must be added take precedence over those that must be removed
    private fun createExceptionData(
        purpose: Purpose,
        exception: ConsentError
    ): ChangeConsentsPayload {
        // Example: requiredPurposes [FULL_MARKETING] with dependentPurposes [WEB_MARKETING] gives
        // ADD with [FULL_MARKETING]. Both lists empty gives REMOVE with an empty list.
        val action = when {
            exception.requiredPurposes.isNotEmpty() -> ChangeConsentsPayload.ConsentAction.ADD
            else -> ChangeConsentsPayload.ConsentAction.REMOVE
        }

        val dependentPurpose = when (action) {
            ChangeConsentsPayload.ConsentAction.ADD -> exception.requiredPurposes
            ChangeConsentsPayload.ConsentAction.REMOVE -> exception.dependentPurposes
        }

        return ChangeConsentsPayload(purpose, action, dependentPurpose)
    }

    /**
     * Starts four independent reads, and each one reports its own errors.
     */
    fun subscribeAllPurposes() {
        subscribeToPurpose(Purpose.WEB_MARKETING, webMarketingState)
        subscribeToPurpose(Purpose.DIVISION_MARKETING, divisionMarketingState)
        subscribeToPurpose(Purpose.FULL_MARKETING, fullMarketingState)
        subscribeToPurpose(Purpose.NOTIFICATIONS_MARKETING, notificationsMarketingState)
    }

    fun refresh() {

        // loading follows every logged-in value emitted, and it is the same LiveData that all
        // switch states and mergedState were given.
        subscribe(
            userRepository.observeLoggedIn(),
            next = { isLoggedIn -> loading.value = isLoggedIn },
        )

    }

    fun saveAutomaticLogin() {
        // Nothing is saved while automaticLoginEnabled has no value.
        val loginState = automaticLoginEnabled.value ?: return
        automaticLoginRepository.setBiometryAllowed(loginState)
    }

    fun triggerWebMarketingPrompt() {
        webMarketingPromptEvent.value = Event(Unit)
    }

    fun triggerNotificationsPrompt() {
        notificationsPromptEvent.value = Event(Unit)
    }

    fun toggleConsent() {
        val loginState = consentEnabled.value ?: return

        // A true value either raises biometryEvent when biometry exists or raises
        // changePasswordEvent and resets the switch to false. A false value adds biometry and
        // allows it for automatic login.
        if (loginState) {
            when {
                priveVik.hasBiometry() -> biometryEvent.value = Event(Unit)
                else -> {
                    changePasswordEvent.value = Event(Unit)

                    consentEnabled.value = false
                }
            }
        } else {
            priveVik.addBiometry()
            automaticLoginRepository.allowBiometry()
        }
    }

    fun handleRevoke() {
        // Nothing happens without a value; an active activation asks for confirmation first,
        // otherwise biometry is removed at once.
        val loggedIn = priveVikActive.value ?: return
        if (loggedIn) {
            removalPromptEvent.value = Event(Unit)
        } else {
            priveVik.removeBiometry()
        }
    }

    fun setPurposeConsent(purpose: Purpose, shouldBeChecked: Boolean) {
        this.updateConsent(purpose, shouldBeChecked)
    }

    fun updateConsent(
        purpose: Purpose,
        shouldBeChecked: Boolean,
        forceChanges: Boolean = false
    ) {
        val consentState = findPurposeState(purpose) ?: return
        val apiStatus = shouldBeChecked.toConsentStatus()

        // forceChanges travels to the repository as backgroundSync.
        val single = userRepository.updateConsent(
            purpose = purpose,
            consentStatus = apiStatus,
            backgroundSync = forceChanges
        ).doOnSubscribe {
            consentState.state.postValue(ConsentState.LOADING)
        }

        subscribe(
            single,
            success = {
                it.forEach { response ->
                    response.purpose?.let { innerPurpose ->
                        findPurposeState(innerPurpose)?.state?.value = response.status.toSettingsStatus()
                    }
                }
                purposeSnackbarEvent.value = Event(purpose)

                if (purpose == Purpose.NOTIFICATIONS_MARKETING) {
                    // Only a successful enabling of notifications marketing finishes the screen,
                    // after the snackbar event.
                    if (shouldBeChecked) {
                        finishEvent.value = Event(Unit)
                    }
                }
            },
            error = { error ->
                consentState.state.value = (!shouldBeChecked).toConsentStatus().toSettingsStatus()

                if (error is ConsentError) {
                    val data = createExceptionData(purpose, error)
                    consentDialogEvent.value = Event(data)
                } else {
                    exceptionEvent.value = Event(purpose)
                }
            }
        )
    }

    /**
     * Re-reads the same three sources used at construction, overwriting any unsaved switch values.
     */
    fun loadInitialState() {
        priveVikActive.value = priveVik.hasActivation()
        consentEnabled.value = priveVik.isFingerprintEnabled()
        automaticLoginEnabled.value = automaticLoginRepository.isBiometryAllowed
    }
}
