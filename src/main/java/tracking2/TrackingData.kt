/*
 * Bundles app and screen data, a tracking point, user info and a consent flag into one immutable
 * value.
 */
package tracking2

import app.userdata.UserInfoEntity
import mirazo.MiraZoData
import tracking.events.TrackingPoint

data class TrackingData(
    val appTrackingData: AppTrackingData,
    val screenData: MiraZoData,
    val trackingPoint: TrackingPoint,
    val userInfo: UserInfoEntity,
    val consent: Boolean
)
