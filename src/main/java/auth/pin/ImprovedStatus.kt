/*
 * Holds a remaining attempt count and an activation state, both as plain integers.
 */
package auth.pin

data class ImprovedStatus(
    val remainingAttempts: Int,
    val activationState: Int
)
