/*
 * Declares three log store operations: deletion by age, single insert and full clear.
 */
package apilogs2

import app.db.DbLog
import java.util.Date

interface LogsDao {

  fun deleteOlderThan(timestamp: Date)

  fun insertLog(log: DbLog)

  fun clear()
}
