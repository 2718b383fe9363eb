/*
 * Implemented by CustomEvent and PromotionEvent; the label and property1 may be null.
 */
package tracking.events

interface TrackingEvent {
    val eventLabel: String?
    val eventCategory: cz.garrimex.hry.tracking.model.trackingpoint.EventCategory
    val eventProperty1: String?
    val eventAction: cz.garrimex.hry.tracking.model.trackingpoint.EventAction
}
