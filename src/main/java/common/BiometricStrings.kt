/*
 * Maps each biometry kind to the string resource that names it on screen.
 */
package common

import androidx.annotation.StringRes
import auth.pin.BiometricType
import cz.garrimex.hry.R

/**
 * Display names of the biometry kinds.
 */
object BiometricStrings {

    @StringRes
    fun nameRes(type: BiometricType): Int = when (type) {
        BiometricType.GENERIC -> R.string.biometric_name_generic
        BiometricType.FACE -> R.string.biometric_name_face
        BiometricType.IRIS -> R.string.biometric_name_iris
        // NONE gets the fingerprint name rather than a label of its own.
        BiometricType.FINGERPRINT, BiometricType.NONE -> R.string.biometric_name_fingerprint
    }
}
