/*
 * True for screen-view tracking points except those whose screen type is ERROR.
 */
package extensions

import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.trackingpoint.TrackingPointType
import tracking2.TrackingData

fun TrackingData.isScreenViewEvent(): Boolean {
    return with(trackingPoint) {
        type == TrackingPointType.SCREENVIEW && screenData.screenType != ScreenType.ERROR
    }
}
