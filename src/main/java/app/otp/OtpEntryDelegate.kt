package app.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.login.ApiErrorException
import app.login.LoginErrorCode
import app.user.UserRepository
import events.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The SMS one-time-password entry of the login and forced password change screens: the typed
 * code and whether it is complete, the countdown until a new code may be asked for, and the
 * errors and clearing the entry view shows (see bind).
 */
interface OtpEntryDelegate {
    val otpValue: LiveData<String>
    val isOtpValid: LiveData<Boolean>
    val countdown: LiveData<Long>
    val resendEnabled: LiveData<Boolean>
    val otpErrors: LiveData<Event<Throwable>>
    val otpClearEvents: LiveData<Event<Unit>>

    fun setOptEntry(code: String)

    /**
     * Sends the credentials again without a code, so that the server texts a new one.
     */
    fun login(email: String, password: String)

    fun showError(error: ApiErrorException)

    /**
     * Clears the entry for a new try after a failure that carries no API error.
     */
    fun showLoading()

    fun clear()
}

class DefaultOtpEntryDelegate(private val userRepository: UserRepository) : OtpEntryDelegate {

    override val otpValue = MutableLiveData("")
    override val isOtpValid: LiveData<Boolean> = otpValue.map { it.length == OTP_LENGTH }
    override val countdown = MutableLiveData(RESEND_SECONDS)
    override val resendEnabled: LiveData<Boolean> = countdown.map { it == 0L }
    override val otpErrors = MutableLiveData<Event<Throwable>>()
    override val otpClearEvents = MutableLiveData<Event<Unit>>()

    private val disposables = CompositeDisposable()
    private var timer: Disposable? = null

    init {
        startCountdown()
    }

    private fun startCountdown() {
        timer?.dispose()
        countdown.postValue(RESEND_SECONDS)
        timer = Observable.intervalRange(1, RESEND_SECONDS, 1, 1, TimeUnit.SECONDS)
            .subscribe { countdown.postValue(RESEND_SECONDS - it) }
            .also(disposables::add)
    }

    override fun setOptEntry(code: String) {
        otpValue.value = code
    }

    override fun login(email: String, password: String) {
        disposables.add(
            userRepository.loginWithPassword(email, password, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ startCountdown() }) { error ->
                    // The server answers a login without the code by texting a new one.
                    val codeSent = error is ApiErrorException &&
                        (error.errorType == LoginErrorCode.LOGIN_REQUIRES_OTP || error.errorType == LoginErrorCode.RESET_PASSWORD)
                    if (codeSent) {
                        otpClearEvents.value = Event(Unit)
                        startCountdown()
                    } else {
                        otpErrors.value = Event(error)
                    }
                }
        )
    }

    override fun showError(error: ApiErrorException) {
        otpErrors.value = Event(error)
        otpClearEvents.value = Event(Unit)
    }

    override fun showLoading() {
        otpClearEvents.value = Event(Unit)
    }

    override fun clear() {
        disposables.dispose()
    }

    private companion object {
        const val OTP_LENGTH = 6
        const val RESEND_SECONDS = 60L
    }
}
