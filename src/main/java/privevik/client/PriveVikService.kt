package privevik.client

import android.content.Context
import auth.pin.ImprovedStatus
import auth.pin.PinStrength
import io.getlime.security.privevik.core.ActivationStatus
import Cd.w_2
import Nc.g_2

/**
 * Abstraction layer above the PriveVik SDK from Wultra
 */
@Suppress("TooManyFunctions")
class PriveVikService(
    private val context: Context,
    private val priveVikSdk: g_2,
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

    fun loginPlayer(playerId: String, sessionToken: String): w_2<Lc.a_2> {
        // This runs as soon as loginPlayer is called, outside the w_2.i block, so the biometry key
        // is removed even if the returned stream is never subscribed or the request fails.
        removeBiometry()

        // The callback forwards a failure to onError and a result to emitter.a; the two null
        // arguments are passed through as given.
        return w_2.i<Lc.a_2> { emitter ->
            priveVikSdk.z(
                priveVikActivationComposer.getDeviceInfo(),
                priveVikActivationComposer.createPlayerParams(playerId, sessionToken),
                null,
                null,
                object : Lc.c_2 {
                    override fun a(t: Throwable) {
                        emitter.onError(t)
                    }

                    override fun b(result: Lc.a_2) {
                        emitter.a(result)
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

    fun getActivationStatus(): w_2<ImprovedStatus> {
        return w_2.i<ImprovedStatus> { emitter ->
            if (hasActivation()) {
                priveVikSdk.D(context, object : Lc.b_2 {
                    override fun a(activationStatus: ActivationStatus) {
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
                        emitter.a(
                            ImprovedStatus(
                                leftAttempts = remainingAttempts,
                                activationState = activationStatus.state
                            )
                        )
                    }

                    override fun b(t: Throwable) {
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
    fun unlockWithPassword(password: String): w_2<Boolean> {
        // Emits only true; a failed unlock arrives through onError, never as false.
        return w_2.i<Boolean> { emitter ->
            priveVikSdk.U(context, password, object : Lc.e_2 {
                override fun a(t: Throwable) {
                    emitter.onError(t)
                }

                override fun b() {
                    emitter.a(true)
                }
            })
        }
    }
}
