package apilogs.database

import Cd.h_2
import app.db.DbReport

interface ReportStorage {
    fun loadAll(): h_2<List<DbReport>>

    fun clearAll()

    // Replaces all stored reports with the given ones.
    fun saveAll(reports: List<DbReport>) {
        // The order matters here: clearing after the upload would wipe out the reports just
        // written.
        clearAll()
        upload(reports)
    }

    fun upload(reports: List<DbReport>)
}
