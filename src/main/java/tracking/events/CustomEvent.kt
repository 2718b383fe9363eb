/*
 * Tracking event with a caller-chosen category and action, where label and property1 default to
 * null; eventName is built from the two values.
 */
package tracking.events

import cz.garrimex.hry.tracking.model.trackingpoint.EventCategory

data class CustomEvent(override val eventCategory: EventCategory, override val eventAction: cz.garrimex.hry.tracking.model.trackingpoint.EventAction, override val eventLabel: String? = null, override val eventProperty1: String? = null) : TrackingEvent, TrackingPoint {

    // "<category>.<action>"
    val eventName: String = "${eventCategory.value}.${eventAction.value}"

    /**
     * Fixed, so every CustomEvent reports EVENT whatever the constructor arguments.
     */
    override val type: cz.garrimex.hry.tracking.model.trackingpoint.TrackingPointType = cz.garrimex.hry.tracking.model.trackingpoint.TrackingPointType.EVENT
}
