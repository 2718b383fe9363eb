/*
 * Hands each log deletion, clear and insert to the executor, so callers never wait on the
 * database; the work may run after the call returns, in whatever order the executor gives.
 */
package apilogs2

import app.db.DbLog
import app.storage.LogCleaner
import cz.garrimex.apilogs.database.LogsDatabase
import java.util.Date
import java.util.concurrent.Executor

class AsyncLogsRepository(
  private val database: LogsDatabase,
  private val executor: Executor
): LogCleaner {

  override fun deleteOlderLogsThan(timestamp: Date) {
    executor.execute { database.apiResponseDao().deleteOlderThan(timestamp) }
  }

  fun clearLogs() {
    executor.execute { database.apiResponseDao().clear() }
  }

  fun insertLog(dbLog: DbLog) {
    executor.execute { database.apiResponseDao().insertLog(dbLog) }
  }
}
