/*
 * Sealed, so implementers must sit in this package and module.
 */
package tracking.events

sealed interface TrackingPoint {
    val type: cz.garrimex.hry.tracking.model.trackingpoint.TrackingPointType
}
