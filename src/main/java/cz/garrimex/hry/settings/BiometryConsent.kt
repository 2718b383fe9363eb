/*
 * Reads and writes the biometry preference and checks whether biometric login can be offered.
 */
package cz.garrimex.hry.settings

import io.reactivex.rxjava3.core.Single
import privevik.PriveVikProxy
import user.FrameworkPreferences
import app.user.UserRepository

class BiometryConsent(
    private val sharedPreferences: FrameworkPreferences,
    private val priveVikProxy: PriveVikProxy,
    private val userRepository: UserRepository,
) {
    val isBiometryAllowed get() = sharedPreferences.isBiometryAllowed

    /**
     * True only if logged out, biometry is available and the preference allows it; when logged in
     * the filter empties, toSingle errors and onErrorReturn yields false, as it does for any
     * failure.
     */
    fun checkBiometryAvailable(): Single<Boolean> = userRepository.observeLoggedIn().firstOrError()
        .filter { !it }
        .flatMap { priveVikProxy.biometryAvailable() }
        .map { priveVikProxy.isAvailable(it) && isBiometryAllowed }
        .toSingle()
        .onErrorReturn { false }

    fun allowBiometry() = sharedPreferences.setBiometryAllowed(true)

    fun setBiometryAllowed(isAllowed: Boolean) = sharedPreferences.setBiometryAllowed(isAllowed)
}
