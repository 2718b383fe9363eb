/*
 * TrackingPoint without event fields; type defaults to SCREENVIEW, and toString prints only the
 * type.
 */
package tracking.events

data class ScreenViewEvent(override val type: cz.garrimex.hry.tracking.model.trackingpoint.TrackingPointType = cz.garrimex.hry.tracking.model.trackingpoint.TrackingPointType.SCREENVIEW) : TrackingPoint {
    override fun toString(): String = "ScreenView(type=$type)"
}
