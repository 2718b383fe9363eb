package apilogs.database

import app.db.DbLog
import app.db.DbReport
import apilogs.ApiLogsConfiguration
import cz.garrimex.apilogs.database.LogsDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.Date

class ReportRepository(
    private val database: LogsDatabase,
    private val configuration: ApiLogsConfiguration,
) {

    fun loadReports(): Flowable<List<DbReport>> {
        return database.eventDao().loadAll()
    }

    fun addReport(report: DbReport): Completable {
        return database.eventDao().loadAll()
            .firstOrError()
            .map { reports ->
                // Adds the new report, sorts by timestamp and keeps at most the configured number of reports.
                val updated = reports.toMutableList().apply {
                    add(report)
                }
                // Sorting descending and then taking the first N keeps the newest reports. With a
                // limit of 3 and 3 stored, the oldest report is dropped.
                updated.sortByDescending { it.timestamp }

                // A limit of zero keeps nothing, so the stored reports are cleared. A negative
                // limit makes take throw.
                updated.take(configuration.reportLimit)
            }.flatMapCompletable { reportsToKeep ->
                Completable.fromAction { database.eventDao().saveAll(reportsToKeep) }
            }
    }

    fun fetchSince(timestamp: Date): Single<List<DbLog>> {
        return database.sessionDao().fetchSince(timestamp)
    }

    fun countSince(timestamp: Date): Flowable<Long> {
        return database.sessionDao().countSince(timestamp)
    }

    fun clear(): Completable {
        return Completable.fromAction {
            clearEntries()
        }
    }

    private fun clearEntries() {
        database.eventDao().clearAll()
    }
}
