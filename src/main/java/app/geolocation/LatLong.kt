package app.geolocation

/**
 * A device position in degrees, as the location source reports it and the check sends it.
 */
data class LatLong(val latitude: Double, val longitude: Double)
