/*
 * Declares queries for DbLog entries since a given time, as a one-shot list or a streamed count.
 */
package apilogs.database

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.db.DbLog
import java.util.Date

interface ReportQueries {
    fun fetchSince(timestamp: Date): Single<List<DbLog>>

    fun countSince(timestamp: Date): Flowable<Long>
}
