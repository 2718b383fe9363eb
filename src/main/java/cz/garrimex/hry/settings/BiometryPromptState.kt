/*
 * Whether the biometry option is shown, and with which biometric type.
 */
package cz.garrimex.hry.settings

import auth.pin.BiometricType

sealed interface BiometryPromptState {

    data class Shown(val type: BiometricType) : BiometryPromptState
    object Hidden : BiometryPromptState
}
