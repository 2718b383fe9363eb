/*
 * Screen state holding the biometric type to present and whether loading is in progress.
 */
package app.onboarding

import auth.pin.BiometricType

data class LoginOnboardingState(val type: BiometricType, val isLoading: Boolean)
