/*
 * Outcome of checkLocation: INVALID for HTTP 403, FAIL for other errors.
 */
package app.geolocation

enum class LocationStatus {

    VALID,
    INVALID,
    FAIL,
}
