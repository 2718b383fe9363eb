/*
 * Abstract Room database whose only exposed access is the consent DAO.
 */
package cz.garrimex.bravovel.db

import androidx.room.RoomDatabase

abstract class BravoVelDatabase : RoomDatabase() {

    abstract fun consentDao(): ConsentDao
}
