/*
 * Lists the DAOs that this Room database exposes, each through an abstract getter that Room
 * implements. It also nests DefaultCallbacks, an auto-migration spec with no overrides. Callers
 * get each data access object through these getters.
 */
package cz.garrimex.envelope.games.db

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import dao.CacheDao
import dao.DrawDao
import dao.WalletDao
import ticket.TicketDao

abstract class GameDatabase : RoomDatabase() {
    abstract fun getPlayerDao(): PlayerDao

    abstract fun getTicketDao(): TicketDao

    abstract fun getGameDao(): GameInfoDao

    abstract fun getBetDao(): GameDao

    abstract fun getDrawDao(): DrawDao

    abstract fun getResultDao(): VendorDao

    abstract fun getWalletDao(): WalletDao

    abstract fun getCacheDao(): CacheDao

    abstract fun getConfigDao(): RelatedDao

    companion object

    // Auto-migration spec that relies on the default post-migration hooks.
    class DefaultCallbacks : AutoMigrationSpec
}
