/*
 * Holds whether the blocked screen shows the secondary-location hint and button; it starts hidden.
 */
package app.geolocation

data class BlockedLocationState(val showLocationButton: Boolean = false)
