/*
 * Gates one cache-folder deletion behind a persisted TrackingPreferences flag.
 */
package tracking

import android.content.Context
import app.ui.deleteCachedFolders

/**
 * Clears the cached Adform folders once.
 */
class AdformMigrator(
    private val preferences: TrackingPreferences,
    private val context: Context
) {

    private fun sendAdformPixel() {
        deleteCachedFolders(context, "adform")
    }

    fun runMigration() {
        if (preferences.isAdformMigrationDone.not()) {
            sendAdformPixel()
            // Set only after the deletion returns, so an exception leaves it false and the next
            // call retries.
            preferences.isAdformMigrationDone = true
        }
    }
}
