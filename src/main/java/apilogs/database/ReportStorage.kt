package apilogs.database

import io.reactivex.rxjava3.core.Flowable
import app.db.DbReport

interface ReportStorage {
    fun loadAll(): Flowable<List<DbReport>>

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
