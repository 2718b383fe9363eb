package tracking.util

import tracking.events.ScreenViewEvent
import tracking2.TrackingData

/**
 * Tracked flags are sent as numbers: true is 1, false is 0.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * The scope (site, vertical and game code) is logged once per screen view; custom and promotion
 * events do not log it.
 */
fun shouldLogScope(data: TrackingData): Boolean = data.trackingPoint is ScreenViewEvent
