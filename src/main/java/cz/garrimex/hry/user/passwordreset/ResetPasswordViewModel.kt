/*
 * Validates a new password typed into emailState against every PasswordRule and submits it as a
 * login challenge, together with the OTP from the delegated OtpEntryDelegate, for the credentials
 * restored from SavedStateHandle. initPasswordValidation is started in init and turns each
 * emailState value into validationRules. validationRules feeds hasValidRules and _canSubmit, and
 * initPasswordValidation also writes submitValidator directly. submitPasswordReset drives
 * isLoading through loadingState; on success it emits passwordMatchState and stores the email.
 */
package cz.garrimex.hry.user.passwordreset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.login.ApiErrorException
import app.otp.OtpEntryDelegate
import app.passwords.PasswordFilledLiveData
import app.passwords.PasswordResetStatus
import app.passwords.PasswordRule
import app.passwords.PasswordsMatchLiveData
import app.passwords.RepeatPasswordValidityLiveData
import app.passwords.SubmitButtonTextLiveData
import app.passwords.SubmitEnabledLiveData
import app.rx.LoadingStateOwner
import app.rx.RxViewModel
import app.user.GeneralSharedPreferences
import app.user.UserRepository
import cz.garrimex.lansaro.model.LoginChallenges
import events.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import privevik.client.PriveVikService

class ResetPasswordViewModel(
    private val userRepository: UserRepository,
    private val generalSharedPreferences: GeneralSharedPreferences,
    private val otpEntryDelegate: OtpEntryDelegate,
    private val priveVik: PriveVikService,
    savedStateHandle: SavedStateHandle
) : RxViewModel(), LoadingStateOwner, OtpEntryDelegate by otpEntryDelegate {

    private val isLoading = MutableLiveData<Boolean>(false)

    /**
     * The email and password are read once, at construction, and every submit reuses them.
     */
    private val credentials = PasswordResetArgs.fromSavedStateHandle(savedStateHandle)

    val emailState = MutableLiveData("")
    val passwordState = MutableLiveData("")
    val equalityValidator = PasswordFilledLiveData(emailState, passwordState)
    val canContinue: LiveData<Boolean> = emailState.map { it.isNotEmpty() }

    val passwordMatchState = MutableLiveData<Event<Boolean>>()

    val validationRules: MutableLiveData<List<PasswordResetStatus>> = MutableLiveData()

    // True while a non-empty value still breaks at least one rule
    val hasValidRules: LiveData<Boolean> = validationRules.map { rules ->
        if (emailState.value.isNullOrEmpty()) return@map false
        // Nothing is emitted before the first validation run.
        rules.any { !it.isValid }
    }

    val rulesValidator = PasswordsMatchLiveData(emailState, passwordState)
    val strengthValidator: SubmitButtonTextLiveData = SubmitButtonTextLiveData(
        passwordState,
        rulesValidator
    )

    val confirmValidator = RepeatPasswordValidityLiveData(passwordState, rulesValidator)

    /**
     * Yields true for an empty list because all() holds vacuously, and it emits only after
     * validationRules first gets a value.
     */
    private val _canSubmit = validationRules.map { rules ->
        rules.all { it.isValid }
    }

    /**
     * initPasswordValidation also overwrites this value on each emailState change, so it holds
     * whichever source wrote last.
     */
    val submitValidator = SubmitEnabledLiveData(isOtpValid, _canSubmit, rulesValidator)

    init {
        initPasswordValidation()
    }

    private fun Throwable.handleError() {
        if (this is ApiErrorException) {
            this@ResetPasswordViewModel.showError(this)
        } else {
            this@ResetPasswordViewModel.showLoading()
        }
    }


    private fun initPasswordValidation() {
        viewModelScope.launch {
            // collectLatest runs for every emailState emission, including the initial "" value, so
            // validationRules is filled right after init. For example, "" gives one status per
            // rule, and submitValidator turns false unless every rule accepts "" and the OTP is
            // non-blank.
            emailState.asFlow().collectLatest { password ->
                val validation = PasswordRule.entries.map {
                    PasswordResetStatus.from(password, it)
                }
                validationRules.value = validation
                // Reads otpValue only at this moment, so an OTP change on its own does not rerun
                // this assignment.
                submitValidator.value =
                    !otpValue.value.isNullOrBlank() && validation.all { it.isValid }
            }
        }
    }

    private fun updateEmailState() {
        // lastEmail is read before setGeneralPreference receives the email, so the Event compares
        // against the value stored before this reset.
        passwordMatchState.value = Event(
            priveVik.shouldShowOnboarding() ||
                    credentials.email != generalSharedPreferences.lastEmail
        )
        userRepository.setGeneralPreference(credentials.email)
    }

    fun submitCredentials() {
        this.login(credentials.email, credentials.password)
    }

    fun submitPasswordReset() {
        // The OTP and emailState are read when the call is built, and null values go in as ""
        // through orEmpty.
        subscribe(userRepository.loginWithPassword(
            credentials.email,
            credentials.password,
            LoginChallenges(
                otpCode = this.otpValue.value.orEmpty(),
                newPassword = emailState.value.orEmpty()
            )
        )
            .doOnSubscribe { loadingState.postValue(true) },
                complete = {
                    updateEmailState()
                },
                error = {
                    loadingState.value = false
                    it.handleError()
                }
            )
    }


    /**
     * loadingState is backed by isLoading, so both names refer to one LiveData.
     */
    override val loadingState: MutableLiveData<Boolean> get() = isLoading

    override fun onCleared() {
        super.onCleared()
        clear()
    }
}
