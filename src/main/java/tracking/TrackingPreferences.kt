/*
 * Persists tracking flags in their own shared-preferences file, named by PREFS_NAME.
 */
package tracking

import android.content.Context
import app.prefs.SharedPrefsStore

private const val PREFS_NAME = "TRACKING_SHARED_PREFS"

class TrackingPreferences(app: Context) : SharedPrefsStore(app) {

    override fun getPreferencesName(): String = PREFS_NAME

    companion object {
        private const val KEY_IS_ADFORM_MIGRATION_DONE = "IS_ADFORM_MIGRATION_DONE"
    }

    /**
     * Reads false when the key was never written, so on a fresh install the Adform migration runs.
     */
    var isAdformMigrationDone: Boolean
        get() = getBoolean(KEY_IS_ADFORM_MIGRATION_DONE, false)
        set(value) = putBoolean(KEY_IS_ADFORM_MIGRATION_DONE, value)
}
