/*
 * Promotion tracking event whose category is fixed to PROMOS and type to EVENT, while the caller
 * supplies the id, name, creative, position and action.
 */
package tracking.events

/**
 * Leaving out eventLabel labels the event with promotionName.value; eventProperty1 defaults to
 * null.
 */
data class PromotionEvent(val promotionId: String, val promotionName: cz.garrimex.hry.tracking.model.promotion.PromotionName, val promotionCreative: String, val promotionPosition: cz.garrimex.hry.tracking.model.promotion.PromotionPosition, override val eventAction: cz.garrimex.hry.tracking.model.trackingpoint.EventAction, override val eventLabel: String = promotionName.value, override val eventProperty1: String? = null) : TrackingEvent, TrackingPoint {

    override val eventCategory: cz.garrimex.hry.tracking.model.trackingpoint.EventCategory = cz.garrimex.hry.tracking.model.trackingpoint.EventCategory.PROMOS

    override val type: cz.garrimex.hry.tracking.model.trackingpoint.TrackingPointType = cz.garrimex.hry.tracking.model.trackingpoint.TrackingPointType.EVENT
}
