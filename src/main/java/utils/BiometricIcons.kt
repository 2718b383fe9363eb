package utils

import androidx.annotation.DrawableRes
import auth.pin.BiometricType
import cz.garrimex.hry.R

/**
 * The key icon of a biometry kind on the PIN keyboard: a face for face and iris, else a fingerprint.
 */
@DrawableRes
fun BiometricType.getIcon(): Int = when (this) {
    BiometricType.FACE, BiometricType.IRIS -> R.drawable.ic_biometry_face
    else -> R.drawable.ic_biometry
}
