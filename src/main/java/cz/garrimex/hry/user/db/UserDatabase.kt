/*
 * Abstract Room database whose five abstract accessors each return one DAO type from
 * app.veldavia.db; callers obtain every DAO through these methods.
 */
package cz.garrimex.hry.user.db

import androidx.room.RoomDatabase
import app.veldavia.db.BannerDao
import app.veldavia.db.PromoBannerDao
import app.veldavia.db.UserDao
import app.veldavia.db.UserInfoDao
import app.veldavia.db.UserStatusDao

abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): BannerDao

    abstract fun sessionDao(): UserDao

    abstract fun pinDao(): PromoBannerDao

    abstract fun consentDao(): UserInfoDao

    abstract fun preferenceDao(): UserStatusDao
}
