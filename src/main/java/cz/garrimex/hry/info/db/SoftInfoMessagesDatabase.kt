/*
 * Declares the Room database that exposes a single soft-info message DAO.
 */
package cz.garrimex.hry.info.db

import androidx.room.RoomDatabase
import app.softinfo.SoftInfoMessageDao

abstract class SoftInfoMessagesDatabase : RoomDatabase() {

    abstract fun softInfoMessageDao(): SoftInfoMessageDao

    companion object
}
