/*
 * Implements LogsStore over LogsDatabase, fetching its API request DAO once at construction.
 */
package logs

import apilogs.ApiLogsConfiguration
import cz.garrimex.apilogs.database.LogsDatabase

internal class LogsRepository(
    private val database: LogsDatabase,
    private val configuration: ApiLogsConfiguration,
) : LogsStore {

    private val store = database.apiRequestDao()
}
