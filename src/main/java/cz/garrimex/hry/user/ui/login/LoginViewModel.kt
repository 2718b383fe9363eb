/*
 * Runs the login screen. Email and password LiveData feed debounced validity checks and a
 * LoginFormState. performLogin sends the current input to UserRepository.loginWithPassword, and
 * adds an OTP challenge once one is required. Outcomes are published as one-shot Event values:
 * success reports whether the credentials changed, and handleLoginError routes each failure to
 * registration, password reset, the OTP step or the error stream.
 */
package cz.garrimex.hry.user.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.login.ApiErrorException
import app.login.LoginErrorCode
import app.otp.OtpEntryDelegate
import app.rx.LoadingStateOwner
import app.rx.RxViewModel
import app.user.UserRepository
import apilogs.PlainLogRepository
import core.extensions.debounce
import cz.garrimex.apilogs.api.model.Reason
import cz.garrimex.hry.user.passwordreset.PasswordResetArgs
import cz.garrimex.hry.user.ui.registration.PlayerSession
import cz.garrimex.hry.user.ui.registration.toPlayerSession
import cz.garrimex.lansaro.model.LoginChallenges
import events.Event
import playerapi.PlayerSessionException
import privevik.client.PriveVikService
import reports.ErrorReporter
import reports.ThrottledErrorReporter
import extensions.hasMinLength
import extensions.isValidEmail

class LoginViewModel(
    private val userRepository: UserRepository,
    private val priveVik: PriveVikService,
    private val apiLogger: PlainLogRepository,
    private val otpEntryDelegate: OtpEntryDelegate
) : RxViewModel(),
    LoadingStateOwner,
    ErrorReporter by ThrottledErrorReporter(apiLogger),
    OtpEntryDelegate by otpEntryDelegate
{
    val passwordResetEvents = MutableLiveData<Event<Unit>>()
    val registrationSession = MutableLiveData<Event<PlayerSession>>()
    val loginEvents = MutableLiveData<Event<Unit>>()
    val loginResults = MutableLiveData<Event<Boolean>>()
    val errors = MutableLiveData<Event<Throwable>>()
    val passwordResetState = MutableLiveData<Event<PasswordResetArgs>>()
    // Starts false. Only showOtpRequired changes it here, and no method of this class sets it
    // back, so every later performLogin attaches the challenge.
    val otpRequiredState = MutableLiveData<Boolean>(false)
    val phoneNumberState = MutableLiveData<String?>()
    val navigationEvents = MutableLiveData<Event<Unit>>()
    override val loadingState = MutableLiveData<Boolean>(false)

    // Seeded from the stored general preference, which a successful performLogin overwrites with
    // the email that was used.
    val emailState = MutableLiveData(userRepository.getGeneralPreference())
    val passwordState = MutableLiveData<String>()

    // true when the input is non-empty but does not pass validation
    val emailValid = emailState.debounce(viewModelScope).map { it!!.isNotEmpty() && !it.isValidEmail() }
    // Like emailValid, this is true only for non-empty text failing hasMinLength(6), so an empty
    // field shows no error.
    val passwordValid = passwordState.debounce(viewModelScope).map { it.orEmpty().isNotEmpty() && !it.hasMinLength(6) }

    // The flags are inverted because emailValid and passwordValid mean "show an error". An empty
    // field therefore counts as acceptable here.
    val buttonState = LoginFormState(
        emailValid.map { !it },
        passwordValid.map { !it },
        otpRequiredState,
        isOtpValid
    )

    // API errors are shown as they are; any other failure also counts towards the error report offer.
    private fun isHandledError(throwable: Throwable) = throwable is ApiErrorException

    private fun reportError(throwable: Throwable) {
        errors.value = Event(throwable)
    }

    // Cases are tried in order. PlayerSessionException goes to registration. RESET_PASSWORD and
    // LOGIN_REQUIRES_OTP open their own flows, with a missing phone number becoming "". Other API
    // errors are posted as they are. Anything else also calls onNetworkError first.
    private fun handleLoginError(throwable: Throwable, email: String, password: String) {
        when {
            throwable is PlayerSessionException -> registrationSession.value = Event(throwable.toPlayerSession())
            throwable is ApiErrorException && throwable.errorType == LoginErrorCode.RESET_PASSWORD -> {
                passwordResetState.value = Event(PasswordResetArgs(
                        email,
                        password,
                        throwable.additionalInfo?.phoneNumber ?: ""
                    ))
            }
            throwable is ApiErrorException && throwable.errorType == LoginErrorCode.LOGIN_REQUIRES_OTP -> showOtpRequired(throwable.additionalInfo?.phoneNumber ?: "")
            isHandledError(throwable) -> reportError(throwable)
            else -> {
                onNetworkError(Reason.TOO_MANY_LOGINS)
                errors.value = Event(throwable)
            }
        }
    }

    // It runs in complete before the new email is saved, so it compares the entered email with the
    // previous login's. Pending onboarding also counts as a change.
    private fun hasCredentialsChanged(): Boolean {
        return priveVik.shouldShowOnboarding() || emailState.value != userRepository.getGeneralPreference()
    }

    private fun showOtpRequired(phone: String) {
        otpRequiredState.value = true
        phoneNumberState.value = phone
        navigationEvents.value = Event(Unit)
    }

    fun isPriveVikActive(): Boolean {
        return priveVik.hasActivation()
    }

    // Overrides the delegated member but forwards to the same delegate instance.
    override fun login(email: String, password: String) {
        otpEntryDelegate.login(email, password)
    }

    fun performLogin() {
        val email = emailState.value ?: ""
        val password = passwordState.value ?: ""
        val challenges = LoginChallenges(otpValue.value ?: "")

        // The challenge is always built but only sent when otpRequiredState is true. While it is
        // false, the OTP text is ignored.
        subscribe(userRepository.loginWithPassword(email, password, if (otpRequiredState.value == true) challenges else null)
            .doOnSubscribe {
                // doOnEvent below clears loading on either success or error.
                loadingState.postValue(true)
                loginEvents.postValue(Event(Unit))
            }
            .doOnEvent { loadingState.postValue(false) },
                complete = {
                    loginResults.value = Event(hasCredentialsChanged())
                    userRepository.setGeneralPreference(this.emailState.value ?: "")
                },
                error = { handleLoginError(it, email, password) }
            )
    }

    fun emitPasswordReset() {
        passwordResetEvents.postValue(Event(Unit))
    }

    fun emitRegistrationSession() {
        registrationSession.value = Event(PlayerSession())
    }

    // Goes through the overridden login, which hands the input to the OTP delegate rather than to
    // performLogin.
    fun loginWithCurrentInput() {
        login(emailState.value ?: "", passwordState.value ?: "")
    }

    public override fun onCleared() {
        super.onCleared()
        clear()
    }
}
