/*
 * Marks a tracking point as an event or a screen view, sent as upper-case strings.
 */
package cz.garrimex.hry.tracking.model.trackingpoint

import androidx.annotation.Keep

@Keep
enum class TrackingPointType(val value: String) {
    EVENT("EVENT"), SCREENVIEW("SCREENVIEW")
}
