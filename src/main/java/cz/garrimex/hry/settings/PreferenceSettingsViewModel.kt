package cz.garrimex.hry.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.rx.RxViewModel
import app.viewmodel.BiometrySwitchViewModel
import app.viewmodel.SimpleLoginViewModel
import app.user.UserRepository
import privevik.client.PriveVikService
import auth.PowerAuthProxy
import events.Event
import consent.ConsentConflictException
import mapping.fromApiStatus
import mapping.toApiStatus
import cz.garrimex.bravovel.model.Purpose

internal class PreferenceSettingsViewModel(
    private val priveVik: PriveVikService,
    private val userRepository: UserRepository,
    private val automaticLoginRepository: BiometryConsent,
    private val priveVikProxy: PowerAuthProxy,
) : RxViewModel() {

    val priveVikActive = MutableLiveData(priveVik.hasActivation())
    val consentEnabled = MutableLiveData(priveVik.isFingerprintEnabled())
    val automaticLoginEnabled = MutableLiveData(automaticLoginRepository.isBiometryAllowed())
    val loading = MutableLiveData(false)
    val webMarketingState = ConsentSwitchState(loading)
    val fullMarketingState = ConsentSwitchState(loading)
    val divisionMarketingState = ConsentSwitchState(loading)
    val notificationsMarketingState = ConsentSwitchState(loading)
    val subscribeFailed = MutableLiveData<Event<Purpose>>()
    val updateFailed = MutableLiveData<Event<Purpose>>()
    val needsConfirmation = MutableLiveData<Event<Unit>>()
    val revokeEvent = MutableLiveData<Event<Unit>>()
    val removalPromptEvent = MutableLiveData<Event<Unit>>()
    val webMarketingPromptEvent = MutableLiveData<Event<Unit>>()
    val notificationsPromptEvent = MutableLiveData<Event<Unit>>()
    val finishEvent = MutableLiveData<Event<Unit>>()
    val exceptionEvent = MutableLiveData<Event<ChangeConsentsPayload>>()
    val mergedState: LiveData<Boolean> = SimpleLoginViewModel(priveVikActive, loading)
    /**
     * The prompt is shown only while mergedState is true and biometry is unavailable. The biometry
     * type is read again on each emission.
     */
    val uiState = mergedState.map { isLoggedIn ->
        if (isLoggedIn && priveVik.isBiometryUnavailable()) {
            BiometryPromptState.Shown(priveVikProxy.biometryType())
        } else {
            BiometryPromptState.Hidden
        }
    }
    val consentUiState: LiveData<Boolean> = BiometrySwitchViewModel(uiState, consentEnabled)


    /**
     * Purposes without a switch return null, so callers skip them without sending a request.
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
        // The switch shows LOADING from subscription until a result arrives.
        val observable = userRepository.getConsent(purpose).doOnSubscribe {
            state.state.m(ConsentState.LOADING)
        }

        subscribeObservable(
            observerable = observable,
            onSuccess = { response ->
                state.state.o(
                    fromApiStatus(response.status)
                )
            },
            onFailure = { error ->
                if (error is ConsentConflictException) {
                    // On a conflict the switch state is not set here. The payload is emitted so
                    // the dependent changes can be confirmed.
                    val data = createExceptionData(purpose, error)
                    exceptionEvent.o(Event(data))
                } else {
                    state.state.o(ConsentState.DISABLED)
                    subscribeFailed.m(Event(purpose))
                }
            }
        )

    }

    // Purposes that must be added take precedence over those that must be removed
    private fun createExceptionData(
        purpose: Purpose,
        exception: ConsentConflictException
    ): ChangeConsentsPayload {
        // If both lists are empty, the action is REMOVE with no dependent purposes.
        val action = when {
            exception.purposesToAdd.isNotEmpty() -> ChangeConsentsPayload.ConsentAction.ADD
            else -> ChangeConsentsPayload.ConsentAction.REMOVE
        }

        val dependentPurpose = when (action) {
            ChangeConsentsPayload.ConsentAction.ADD -> exception.purposesToAdd
            ChangeConsentsPayload.ConsentAction.REMOVE -> exception.purposesToRemove
        }

        return ChangeConsentsPayload(purpose, action, dependentPurpose)
    }

    fun subscribeAllPurposes() {
        subscribeToPurpose(Purpose.WEB_MARKETING, webMarketingState)
        subscribeToPurpose(Purpose.DIVISION_MARKETING, divisionMarketingState)
        subscribeToPurpose(Purpose.FULL_MARKETING, fullMarketingState)
        subscribeToPurpose(Purpose.NOTIFICATIONS_MARKETING, notificationsMarketingState)
    }

    fun observeUserState() {

        // loading receives every logged-in value. mergedState and each switch state are built on
        // it.
        subscribeObservableWithDefaults(
            observable = userRepository.observeLoggedIn(),
            onSuccess = { isLoggedIn -> loading.o(isLoggedIn) },
        )

    }

    fun saveAutomaticLogin() {
        // Nothing is saved while the value is still null.
        val loginState = automaticLoginEnabled.value ?: return
        automaticLoginRepository.setBiometryAllowed(loginState)
    }

    fun triggerWebMarketingPrompt() {
        webMarketingPromptEvent.o(Event(Unit))
    }

    fun triggerNotificationsPrompt() {
        notificationsPromptEvent.o(Event(Unit))
    }

    fun toggleConsent() {
        val loginState = consentEnabled.value ?: return

        // Turning off with biometry goes through revokeEvent. Otherwise confirmation is requested
        // and the switch is set off at once.
        if (loginState) {
            when {
                priveVik.hasBiometry() -> revokeEvent.o(Event(Unit))
                else -> {
                    needsConfirmation.o(Event(Unit))

                    consentEnabled.o(false)
                }
            }
        } else {
            priveVik.addBiometry()
            automaticLoginRepository.allowBiometry()
        }
    }

    fun handleRevoke() {
        // A logged-in user is asked before removal; otherwise biometry is removed directly.
        val loggedIn = priveVikActive.value ?: return
        if (loggedIn) {
            removalPromptEvent.o(Event(Unit))
        } else {
            priveVik.removeBiometry()
        }
    }

    fun setPurposeConsent(purpose: Purpose, shouldBeChecked: Boolean) {
        this.updatePurposeConsent(purpose, shouldBeChecked)
    }

    /**
     * forceChanges is passed to the repository unchanged and defaults to false.
     */
    fun updatePurposeConsent(
        purpose: Purpose,
        shouldBeChecked: Boolean,
        forceChanges: Boolean = false
    ) {
        val consentState = findPurposeState(purpose) ?: return
        val apiStatus = toApiStatus(isChecked = shouldBeChecked)

        val single = userRepository.updateConsent(
            purpose = purpose,
            status = apiStatus,
            forceChanges = forceChanges
        ).doOnSubscribe {
            consentState.state.m(ConsentState.LOADING)
        }

        // A success may list several purposes, including dependent ones. Each with a switch is
        // updated, and entries without a purpose are skipped.
        subscribeSingle(
            single = single,
            onSuccess = {
                it.forEach { response ->
                    response.purpose?.let { innerPurpose ->
                        findPurposeState(innerPurpose)?.state?.o(
                            fromApiStatus(response.status)
                        )
                    }
                }

                if (purpose == Purpose.NOTIFICATIONS_MARKETING) {
                    // Only enabling notifications marketing finishes the screen; disabling it does
                    // not.
                    if (shouldBeChecked) {
                        finishEvent.o(Event(Unit))
                    }
                }
            },
            onFailure = { error ->
                consentState.state.o(
                    fromApiStatus(
                        toApiStatus(isChecked = !shouldBeChecked)
                    )
                )

                if (error is ConsentConflictException) {
                    // The switch has already been set back to the opposite of the request, e.g. a
                    // failed enable shows it disabled.
                    val data = createExceptionData(purpose, error)
                    exceptionEvent.o(Event(data))
                } else {
                    updateFailed.o(Event(purpose))
                }
            }
        )
    }

    /**
     * Rereads the sources the fields were built from, so values changed since construction are
     * picked up.
     */
    fun loadInitialState() {
        priveVikActive.o(priveVik.hasActivation())
        consentEnabled.o(priveVik.isFingerprintEnabled())
        automaticLoginEnabled.o(automaticLoginRepository.isBiometryAllowed())
    }
}
