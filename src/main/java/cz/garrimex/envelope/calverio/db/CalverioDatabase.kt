package cz.garrimex.envelope.calverio.db

import androidx.room.RoomDatabase
import dao.BonusomatFilterDao

/**
 * Room database with a single table, reached only through getCalverioFilterDao.
 */
abstract class CalverioDatabase : RoomDatabase() {
    abstract fun getCalverioFilterDao(): BonusomatFilterDao
}
