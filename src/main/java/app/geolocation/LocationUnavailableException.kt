/*
 * Raised when the location request succeeds but returns no location.
 */
package app.geolocation

class LocationUnavailableException : RuntimeException("Location unavailable")
