/*
 * Starts an SDK event logger and sends one "AcmeScope" event for each TrackingData that passes
 * shouldLogScope. The event carries the app id, vertical code and game code in a Bundle.
 */
package app.tracking

import android.app.Application
import android.os.Bundle
import javax.inject.Provider
import sdk.SdkSettings
import sdk.events.EventLogger
import tracking.util.shouldLogScope
import tracking2.TrackingData

class LoggingTracker(
    private val loggerProvider: Provider<EventLogger>
) : Tracker {

    /**
     * The settings are applied in this sequence: auto-log first, then initialize, then auto-init
     * and advertiser-ID collection, then fullyInitialize. activateApp comes last.
     */
    override fun init(app: Application) {
        SdkSettings.setAutoLogEnabled(true)

        SdkSettings.initialize(app)

        SdkSettings.setAutoInitEnabled(true)

        SdkSettings.setAdvertiserIdCollectionEnabled(true)

        SdkSettings.fullyInitialize()

        EventLogger.activateApp(app)
    }

    override fun track(data: TrackingData) {
        if (shouldLogScope(data)) {
            val bundle = Bundle()

            bundle.putString("siteCode", data.appTrackingData.appId)

            bundle.putString("verticalCode", data.screenData.config.verticalCode.value)

            bundle.putString("gameCode", data.screenData.gameCode)

            // The logger is taken from the Provider on each accepted event, so nothing is obtained
            // until an event passes the filter.
            loggerProvider.get().logEvent("AcmeScope", bundle)
        }
    }
}
