package auth.biometric

import androidx.annotation.StringRes
import auth.pin.BiometricType
import cz.garrimex.hry.R

/**
 * The action the biometry screen's button turns on for each biometry kind.
 */
@StringRes
fun BiometricType.actionResId(): Int = when (this) {
    BiometricType.GENERIC -> R.string.biometric_action_generic
    BiometricType.FACE, BiometricType.IRIS -> R.string.biometric_action_face
    BiometricType.FINGERPRINT, BiometricType.NONE -> R.string.biometric_action_fingerprint
}
