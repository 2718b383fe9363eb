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
import validation.hasLengthAtLeast
import validation.isValidEmail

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
    val loginCompleted = MutableLiveData<Event<Unit>?>()
    val registrationSession = MutableLiveData<Event<PlayerSession?>>()
    val navigateEvent = MutableLiveData<Event<Unit?>>()
    val loginSuccess = MutableLiveData<Event<Boolean?>>()
    val errorEvent = MutableLiveData<Event<Throwable?>>()
    val passwordResetEvent = MutableLiveData<Event<PasswordResetArgs?>>()
    val otpRequired = MutableLiveData<Boolean>(false)
    val phoneNumber = MutableLiveData<String?>()
    val otpEvent = MutableLiveData<Event<Unit>?>()
    override val loading = MutableLiveData<Boolean>(false)

    // Prefilled with the email stored after the last successful login.
    val email = MutableLiveData(userRepository.generalPreference)
    val password = MutableLiveData<String>()

    // true when the input is non-empty but does not pass validation
    val emailValid = email.debounce(viewModelScope).map { it!!.isNotEmpty() && !it.isValidEmail() }
    // True only for a non-empty password shorter than 6 characters.
    val passwordValid = password.debounce(viewModelScope).map { it!!.isNotEmpty() && !it.hasLengthAtLeast(6) }

    // The validity streams are true on invalid input, so they are negated here to mean "field is
    // acceptable".
    val loginButtonState = LoginFormState(
        emailValid.map { !it },
        passwordValid.map { !it },
        otpRequired,
        loginButtonEnabled
    )

    private fun handleLoginError(throwable: Throwable, email: String, password: String) {
        // Branch order matters: the reset-password and OTP cases are checked before
        // isHandledError, so they never fall through to reportError.
        when {
            throwable is PlayerSessionException -> registrationSession.value = Event(toPlayerSession(throwable))
            throwable is ApiErrorException && throwable.errorType == LoginErrorCode.RESET_PASSWORD -> {
                passwordResetEvent.value = Event(PasswordResetArgs(
                        email,
                        password,
                        throwable.additionalInfo?.phoneNumber ?: ""
                    ))
            }
            // A missing phone number becomes an empty string instead of null.
            throwable is ApiErrorException && throwable.errorType == LoginErrorCode.LOGIN_REQUIRES_OTP -> showOtpRequired(throwable.additionalInfo?.phoneNumber ?: "")
            isHandledError(throwable) -> reportError(throwable)
            else -> {
                onNetworkError(Reason.TOO_MANY_LOGINS)
                errorEvent.value = Event(throwable)
            }
        }
    }

    // Compares against the stored email, so it must run before performLogin overwrites
    // generalPreference on success; afterwards the two would always match.
    private fun hasCredentialsChanged(): Boolean {
        return priveVik.shouldShowOnboarding() || email.value != userRepository.generalPreference
    }

    private fun showOtpRequired(phone: String) {
        otpRequired.value = true
        phoneNumber.value = phone
        otpEvent.value = Event(Unit)
    }

    fun isPriveVikActive(): Boolean {
        return priveVik.hasActivation()
    }

    override fun login(email: String, password: String) {
        otpEntryDelegate.login(email, password)
    }

    fun performLogin() {
        val email = email.value ?: ""
        val password = password.value ?: ""
        val challenges = LoginChallenges(otpCode.value ?: "")

        // Challenges are sent only after an earlier attempt failed with LOGIN_REQUIRES_OTP and set
        // otpRequired, so a first attempt always sends null.
        userRepository.loginWithPassword(email, password, if (otpRequired.value == true) challenges else null)
            .doOnSubscribe {
                // postValue is used because the subscription callbacks may run off the main
                // thread.
                loading.postValue(true)
                navigateEvent.postValue(Event(Unit))
            }
            .doOnEvent { loading.postValue(false) }
            .subscribeCompletable(
                onComplete = {
                    loginSuccess.value = Event(hasCredentialsChanged())
                    userRepository.generalPreference = this.email.value ?: ""
                },
                onError = { handleLoginError(it, email, password) }
            )
    }

    fun emitLoginCompleted() {
        loginCompleted.postValue(Event(Unit))
    }

    fun emitRegistrationSession() {
        registrationSession.value = Event(PlayerSession())
    }

    fun loginWithCurrentInput() {
        login(email.value ?: "", password.value ?: "")
    }

    public override fun onCleared() {
        super.onCleared()
        clear()
    }
}
