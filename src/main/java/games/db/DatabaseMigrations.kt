/*
 * Room schema migrations exposed as getters over private Migration objects: version 3 to 4 adds
 * split screen game storage, and version 4 to 5 rebuilds the banner table.
 */
package games.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    val migration3To4: Migration
        get() = MIGRATION_3_4

    val migration4To5: Migration
        get() = MIGRATION_4_5

    /**
     * Migration that supports split screen games
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            // The composite primary key lets split screen entries reuse the same id under
            // different parent games.
            db.execSQL("CREATE TABLE IF NOT EXISTS `split_screen_game` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`parent_game_id` INTEGER NOT NULL," +
                    " `image_url` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`parent_game_id`, `id`)" +
                    ");")

            // The new column is nullable, so existing game rows get NULL without needing a
            // default.
            db.execSQL("ALTER TABLE `game` ADD COLUMN `split_screen_background` TEXT;")
            db.execSQL("COMMIT;")
        }
    }

    /**
     * Recreates the banner table
     */
    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Dropping discards all stored banner rows rather than copying them into the new
            // table.
            db.execSQL("DROP TABLE `banner`")
            // The primary key on type and position allows one banner per position within each
            // type.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `banner` (`title` TEXT NOT NULL, " +
                        "`url` TEXT NOT NULL, " +
                        "`button_text` TEXT NOT NULL, " +
                        "`button_link` TEXT NOT NULL, " +
                        "`code_name` TEXT NOT NULL, " +
                        "`position` INTEGER NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "PRIMARY KEY(`type`, `position`))"
            )
        }
    }
}
