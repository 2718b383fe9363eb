/*
 * Room database base class exposing one abstract repository accessor.
 */
package cz.garrimex.hry.seldarel.db

import androidx.room.RoomDatabase
import app.seldarel.SeldaRelRepository

abstract class SeldaRelDatabase : RoomDatabase() {

    companion object {}

    abstract val dao: SeldaRelRepository
}
