package auth.pin

/**
 * Definition of PIN strengths.
 */
enum class PinStrength {
  /**
   * Declaration order fixes ordinals: STRONG_PIN is 0, WRONG_PIN is 2.
   */
  STRONG_PIN, WEAK_PIN, WRONG_PIN
}
