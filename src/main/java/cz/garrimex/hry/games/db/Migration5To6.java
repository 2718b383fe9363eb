/*
 * Rebuilds the game table for the step from schema version 5 to 6. It creates a replacement table,
 * copies every row across, drops the old table, renames the replacement to game, and then runs the
 * post-migrate hook.
 */
package cz.garrimex.hry.games.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration5To6 extends Migration {

    private final androidx.room.migration.AutoMigrationSpec callback = new GameDatabase.DatabaseCallback();

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // name, orientation and code_name are NOT NULL here, so the copy below fails if any old
        // row holds NULL in one of them.
        String sql = "CREATE TABLE IF NOT EXISTS `_new_game` (" +
                "`id` INTEGER NOT NULL, " +
                "`image_url` TEXT, " +
                "`name` TEXT NOT NULL, " +
                "`orientation` TEXT NOT NULL, " +
                "`vertical_bias` REAL, " +
                "`code_name` TEXT NOT NULL, " +
                "`jackpot_url` TEXT, " +
                "`split_screen_background` TEXT, " +
                "PRIMARY KEY(`id`))";
        database.execSQL(sql);

        String queryInsertOldData = "INSERT INTO `_new_game` " +
                "(`id`,`image_url`,`name`,`orientation`,`vertical_bias`," +
                "`code_name`,`jackpot_url`,`split_screen_background`) " +
                "SELECT " +
                "`id`,`image_url`,`name`,`orientation`,`vertical_bias`," +
                "`code_name`,`jackpot_url`,`split_screen_background` " +
                "FROM `game`";
        database.execSQL(queryInsertOldData);

        String queryDropOldTable = "DROP TABLE `game`";
        // The drop has to follow the copy or the rows are lost, and the rename has to follow the
        // drop because the name game is still taken until then.
        database.execSQL(queryDropOldTable);

        database.execSQL("ALTER TABLE `_new_game` RENAME TO `game`");

        // The hook runs last, so it sees the finished game table.
        callback.onPostMigrate(database);
    }
}
