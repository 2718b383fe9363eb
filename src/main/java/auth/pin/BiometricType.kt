package auth.pin

/**
 * Define types of biometric auth that are available
 *
 */
enum class BiometricType {
  /**
   * NONE means no biometric auth is available, unlike GENERIC.
   */
  NONE,
  GENERIC,
  FINGERPRINT,
  FACE,
  IRIS
}
