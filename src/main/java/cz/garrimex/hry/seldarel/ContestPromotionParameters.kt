/*
 * Holds a contest promotion's id, its name and the tracking event action.
 */
package cz.garrimex.hry.seldarel

import cz.garrimex.hry.tracking.model.trackingpoint.EventAction

data class ContestPromotionParameters(
    val id: String,
    val contestName: String,
    val eventAction: EventAction,
)
