// Stand-in for sdk.TrackingSdk of the app-events SDK sdk.* (no registry serves it): hands out the
// app's one event logger.
package sdk

import android.content.Context
import sdk.events.EventLogger

object TrackingSdk {

    @Volatile
    private var logger: EventLogger? = null

    fun getInstance(context: Context): EventLogger =
        logger ?: synchronized(this) {
            logger ?: EventLogger(context.applicationContext ?: context).also { logger = it }
        }
}
