package geolocation

/**
 * Login was refused because the device is in a blocked location.
 */
class GeoRestrictedException : Exception("Login is not available from this location")
