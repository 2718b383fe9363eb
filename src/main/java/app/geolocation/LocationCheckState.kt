package app.geolocation

/** States indicating result of a check */
enum class LocationCheckState {
  /**
   * Location is verified
   *
   */
  LOCATION_VALID,

  /**
   * Location is invalid
   *
   */
  LOCATION_INVALID,

  /**
   * A check is in progress
   *
   */
  WAITING,

  /**
   * A check failed
   *
   */
  LOCATION_CHECK_FAIL,

  /**
   * Problem with permissions
   *
   */
  LOCATION_PERMISSIONS_REVOKED,

  /**
   * Missing location info
   *
   */
  LOCATION_UNAVAILABLE
}
