/*
 * Abstract RoomDatabase subclass that exposes a single accessor through chatDao.
 */
package cz.garrimex.chatapi.db

import androidx.room.RoomDatabase
import activitybuttons.ActivityButtonsPresenter

abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatDao(): ActivityButtonsPresenter
}
