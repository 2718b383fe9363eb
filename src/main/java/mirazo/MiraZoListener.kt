/*
 * Keeps the current screen data and forwards screen views and favourite toggles to the tracker,
 * always tagged with that stored screen.
 */
package mirazo

import app.games.list.GameInfo
import cz.garrimex.hry.tracking.model.screen.ScreenType
import tracking.Tracker

interface MiraZoListener {

    val tracker: Tracker

    var currentScreenData: MiraZoData

    fun trackFragmentSwitch(screenData: MiraZoData = currentScreenData) {
        tracker.trackScreenView(screenData)
    }

    fun trackScreen(
        screenConfig: ScreenConfig,
        screenType: ScreenType,
        isErrorPage: Boolean,
        errorMessage: String,
    ) {
        // Error pages ignore screenType and use the error type default, keeping only the config.
        currentScreenData =
            if (isErrorPage) ErrorPageTrackingData(screenConfig, errorMessage)
            else DefaultMiraZoData(screenConfig, screenType)
        trackFragmentSwitch()
    }

    fun trackItemSelection(item: GameInfo) {
        // Selecting a favourite reports a removal, otherwise an addition, against the current
        // screen.
        if (item.isFavourite) {
            tracker.trackRemoveFavourite(currentScreenData, item.name)
        } else {
            tracker.trackAddFavourite(currentScreenData, item.name)
        }
    }
}
