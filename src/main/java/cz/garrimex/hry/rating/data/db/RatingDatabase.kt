/*
 * Declares the Room database that exposes the rating DAO.
 */
package cz.garrimex.hry.rating.data.db

import ratingdao.RatingDao
import androidx.room.RoomDatabase

abstract class RatingDatabase : RoomDatabase() {
    abstract fun ratingDao(): RatingDao

    companion object
}
