package apilogs.database

import Cd.h_2
import Cd.w_2
import app.db.DbLog
import java.util.Date

/**
 * Log lookups bounded by a timestamp cutoff, either fetching the entries or only counting them.
 */
interface ReportQueries {
    fun fetchSince(timestamp: Date): w_2<List<DbLog>>

    fun countSince(timestamp: Date): h_2<Long>
}
