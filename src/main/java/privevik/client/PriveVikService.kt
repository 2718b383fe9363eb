package privevik.client

import android.content.Context
import auth.pin.ImprovedStatus
import auth.pin.PinStrength
import io.getlime.security.privevik.core.ActivationStatus
import io.getlime.security.privevik.networking.response.CreateActivationResult
import io.getlime.security.privevik.networking.response.IActivationStatusListener
import io.getlime.security.privevik.networking.response.ICreateActivationListener
import io.getlime.security.privevik.networking.response.IValidatePasswordListener
import io.getlime.security.privevik.sdk.PriveVikSDK
import io.reactivex.rxjava3.core.Single

/**
 * Abstraction layer above the PriveVik SDK from Wultra
 */
@Suppress("TooManyFunctions")
class PriveVikService(
    private val context: Context,
    private val priveVikSdk: PriveVikSDK,
    private val priveVikActivationComposer: PriveVikActivationComposer,
    private val priveVikCommon: PriveVikCommon
) {
    /**
     * @param oldPassword old biometry protected password.
     * @param newPassword new biometry protected password.
     * @return True if password was changed
     */
    fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return priveVikCommon.changePassword(oldPassword, newPassword)
    }

    /**
     * @param pin - used to check pin strength
     * @return pin strength
     */
    fun checkPinStrength(pin: String): PinStrength {
        return priveVikCommon.checkPinStrength(pin)
    }

    /**
     * Validate user password
     * @param password password
     */
    fun validatePassword(password: String): Int {
        return priveVikCommon.validatePassword(password)
    }

    fun loginPlayer(playerId: String, sessionToken: String): Single<CreateActivationResult> {
        // This runs as soon as loginPlayer is called, outside the Single.create block, so the biometry key
        // is removed even if the returned stream is never subscribed or the request fails.
        removeBiometry()

        // The callback forwards a failure to onError and a result to onSuccess; the two null
        // arguments are passed through as given.
        return Single.create { emitter ->
            priveVikSdk.createActivation(
                priveVikActivationComposer.getDeviceInfo(),
                priveVikActivationComposer.createPlayerParams(playerId, sessionToken),
                null,
                null,
                object : ICreateActivationListener {
                    override fun onActivationCreateFailed(t: Throwable) {
                        emitter.onError(t)
                    }

                    override fun onActivationCreateSucceed(result: CreateActivationResult) {
                        emitter.onSuccess(result)
                    }
                }
            )
        }
    }

    fun hideOnboarding() {
        priveVikCommon.hideOnboarding()
    }

    fun showOnboarding() {
        priveVikCommon.showOnboarding()
    }

    fun getActivationStatus(): Single<ImprovedStatus> {
        return Single.create { emitter ->
            if (hasActivation()) {
                priveVikSdk.fetchActivationStatusWithCallback(context, object : IActivationStatusListener {
                    override fun onActivationStatusSucceed(activationStatus: ActivationStatus) {
                        val applicationFailCount = activationStatus.failCount
                        // For example, maxFailCount 5 with failCount 5 leaves 0 attempts, so
                        // onboarding is shown again and the biometry key is removed. Only an exact
                        // 0 triggers this; a negative result does not.
                        val remainingAttempts = activationStatus.maxFailCount - applicationFailCount

                        if (remainingAttempts == 0) {
                            showOnboarding()
                            removeBiometry()
                        }

                        // The status is emitted in every case, including when 0 attempts remain.
                        emitter.onSuccess(
                            ImprovedStatus(
                                remainingAttempts = remainingAttempts,
                                activationState = activationStatus.state
                            )
                        )
                    }

                    override fun onActivationStatusFailed(t: Throwable) {
                        emitter.onError(t)
                    }
                })
            } else {
                emitter.onError(IllegalStateException("No valid activation present in PriveVikSDK"))
            }
        }
    }

    fun getBiometryType() = priveVikCommon.getBiometryType()

    fun isFingerprintEnabled(): Boolean = priveVikCommon.isFingerprintEnabled()

    fun hasActivation(): Boolean = priveVikCommon.isBiometryEnabled()

    fun hasBiometry(): Boolean = priveVikCommon.hasBiometry()

    fun isBiometryUnavailable(): Boolean = priveVikCommon.isBiometryUnavailable()

    fun removeBiometry() = priveVikCommon.removeBiometryKey()

    fun addBiometry() = priveVikCommon.addBiometryKey()

    fun shouldShowOnboarding() = priveVikCommon.shouldShowOnboarding()

    /**
     * Unlock PriveVik with user password
     * @param password user password
     */
    fun unlockWithPassword(password: String): Single<Boolean> {
        // Emits only true; a failed unlock arrives through onError, never as false.
        return Single.create { emitter ->
            priveVikSdk.validatePassword(context, password, object : IValidatePasswordListener {
                override fun onPasswordValidationFailed(t: Throwable) {
                    emitter.onError(t)
                }

                override fun onPasswordValid() {
                    emitter.onSuccess(true)
                }
            })
        }
    }
}
