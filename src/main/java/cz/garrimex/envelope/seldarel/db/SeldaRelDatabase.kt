/*
 * Declares a Room database at schema version 1 with one entity table, converting values through
 * OptionTypeConverter and exposing a single DAO.
 */
package cz.garrimex.envelope.seldarel.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [SeldaRelUpdateEntity::class],
    version = 1,
    exportSchema = true)
@TypeConverters(OptionTypeConverter::class)
abstract class SeldaRelDatabase : RoomDatabase() {
    abstract fun getSeldaRelDao(): SeldaRelDao

    companion object
}
