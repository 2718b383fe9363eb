/*
 * Handles log cleanup by passing the cutoff date straight to the shared async repository. Also
 * reports whether the log dialog should appear by asking the flag preferences.
 */
package apilogs

import app.apilog.ApiLogMapper
import app.storage.FlagPreferences
import app.storage.LogCleaner
import apilogs2.AsyncLogsRepository
import cz.garrimex.apilogs.api.ApiClient
import logs.LogsRepository
import java.util.Date

/**
 * Internal constructor: only code in the same module can create instances.
 */
class PlainLogRepository internal constructor(
    private val apiClient: ApiClient,
    private val dbManager: LogsRepository,
    private val dbCommon: AsyncLogsRepository,
    private val logDialogPreferencesDelegate: FlagPreferences,
    private val logsConverter: ApiLogMapper,
    private val configuration: ApiLogsConfiguration,
) : LogCleaner {

    override fun deleteOlderLogsThan(timestamp: Date) {
        dbCommon.deleteOlderLogsThan(timestamp)
    }

    fun shouldShowLogDialog() = logDialogPreferencesDelegate.shouldShowAgain()

}
