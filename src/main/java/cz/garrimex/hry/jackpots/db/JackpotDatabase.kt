/*
 * Room database base type that hands out the jackpot DAO.
 */
package cz.garrimex.hry.jackpots.db

import androidx.room.RoomDatabase
import dao.JackpotDao

abstract class JackpotDatabase : RoomDatabase() {
    abstract fun jackpotDao(): JackpotDao
}
