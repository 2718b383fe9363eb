/*
 * Declares the Room user database with four abstract accessors, one per DAO interface;
 * UserDatabase_Impl supplies each as a lazily created instance.
 */
package cz.garrimex.envelope.user.db

import dao.BonusBannerQueries
import dao.UserFlagsQueries
import dao.UserInfoQueries
import dao.UserQueries

import androidx.room.RoomDatabase

abstract class UserDatabase : RoomDatabase() {
    abstract fun userFlagsDao(): UserFlagsQueries

    abstract fun userDao(): UserQueries

    abstract fun userInfoDao(): UserInfoQueries

    abstract fun veldaViaDao(): BonusBannerQueries
}
