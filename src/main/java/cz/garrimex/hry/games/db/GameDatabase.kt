/*
 * Abstract RoomDatabase subclass with ten abstract accessors, each returning one presenter or
 * manager type from the games packages. A concrete subclass must supply every accessor, and this
 * class holds no state of its own.
 */
package cz.garrimex.hry.games.db

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import app.games2.GamesPresenter
import games.db.BannerPresenter
import games.db.CategorizedGamesPresenter
import games.db.CategoryPresenter
import games.db.CompositeGamesPresenter
import games.db.FavouritesManager
import games.db.GameDetailPresenter
import games.db.HomeScreenPresenter
import games.db.SuggestionPresenter
import games.db.VendorPresenter

abstract class GameDatabase : RoomDatabase() {
    abstract fun getTicketDao(): GamesPresenter

    abstract fun getCacheDao(): CompositeGamesPresenter

    abstract fun getBettingDao(): CategorizedGamesPresenter

    abstract fun getFavoriteDao(): HomeScreenPresenter

    abstract fun getHistoryDao(): GameDetailPresenter

    abstract fun getSettingsDao(): CategoryPresenter

    abstract fun getGameRecordDao(): BannerPresenter

    abstract fun getNotificationDao(): SuggestionPresenter

    abstract fun getProfileDao(): FavouritesManager

    abstract fun getDrawDao(): VendorPresenter

    /**
     * Nested AutoMigrationSpec that overrides nothing, so it adds no behaviour to a migration it
     * is attached to.
     */
    class DatabaseCallback : AutoMigrationSpec

    companion object
}
