package apilogs.database

import Cd.b_2
import Cd.h_2
import Cd.w_2
import app.db.DbLog
import app.db.DbReport
import apilogs.ApiLogsConfiguration
import cz.garrimex.apilogs.database.LogsDatabase
import java.util.Date

class ReportRepository(
    private val database: LogsDatabase,
    private val configuration: ApiLogsConfiguration,
) {

    fun loadReports(): h_2<List<DbReport>> {
        return database.eventDao().loadAll()
    }

    fun addReport(report: DbReport): b_2 {
        return database.eventDao().loadAll()
            .w()
            .C { reports ->
                // Adds the new report, sorts by timestamp and keeps at most the configured number of reports.
                val updated = reports.toMutableList().apply {
                    add(report)
                }
                // Sorting ascending and then taking the first N keeps the oldest reports. With a
                // limit of 3 and 3 stored, a newer fourth report is dropped.
                updated.sortBy { it.timestamp }

                // A limit of zero keeps nothing, so the stored reports are cleared. A negative
                // limit makes take throw.
                updated.take(configuration.reportLimit)
            }.v { reportsToKeep ->
                b_2.z { database.eventDao().saveAll(reportsToKeep) }
            }
    }

    fun fetchSince(timestamp: Date): w_2<List<DbLog>> {
        return database.sessionDao().fetchSince(timestamp)
    }

    fun countSince(timestamp: Date): h_2<Long> {
        return database.sessionDao().countSince(timestamp)
    }

    fun clear(): b_2 {
        return b_2.z {
            clearEntries()
        }
    }

    private fun clearEntries() {
        database.eventDao().clearAll()
    }
}
