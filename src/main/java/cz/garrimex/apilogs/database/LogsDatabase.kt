/*
 * Abstract RoomDatabase subclass that declares four abstract getters, each returning an accessor
 * of a different imported type.
 */
package cz.garrimex.apilogs.database

import androidx.room.RoomDatabase
import apilogs.database.ReportQueries
import apilogs.database.ReportStorage
import apilogs2.LogsDao
import logs.LogsStore

abstract class LogsDatabase : RoomDatabase() {
    abstract fun apiRequestDao(): LogsStore
    abstract fun apiResponseDao(): LogsDao
    abstract fun sessionDao(): ReportQueries
    abstract fun eventDao(): ReportStorage
}
