/*
 * Abstract Room database whose single member hands out the CalverioFilterSource DAO.
 */
package cz.garrimex.hry.calverio.db

import androidx.room.RoomDatabase
import calverio.CalverioFilterSource

abstract class CalverioDatabase : RoomDatabase() {
    abstract fun chatDao(): CalverioFilterSource
}
