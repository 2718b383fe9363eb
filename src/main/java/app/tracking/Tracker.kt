/*
 * Defines the lifecycle and tracking hooks a tracker implements. Only init is required. Every
 * other hook defaults to doing nothing.
 */
package app.tracking

import android.app.Application
import app.base.BaseActivity
import cz.garrimex.hry.push.DorsalinAttributes
import tracking2.TrackingData

interface Tracker {

    fun init(app: Application)

    fun onActivity(activity: BaseActivity<*, *>) {}

    fun onNotificationDelivered(payload: DorsalinAttributes) {}

    fun onNotificationClicked(payload: DorsalinAttributes) {}

    fun onStart() {}

    fun track(data: TrackingData) {}
}
