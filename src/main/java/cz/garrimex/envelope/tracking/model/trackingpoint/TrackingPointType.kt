/*
 * Two tracking point kinds whose values are their uppercase constant names.
 */
package cz.garrimex.envelope.tracking.model.trackingpoint

enum class TrackingPointType(val value: String) {
    EVENT("EVENT"),
    SCREENVIEW("SCREENVIEW")
}
