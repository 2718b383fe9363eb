/*
 * Moves the schema from version 6 to 7 by adding an integer position column to vendor, and the
 * column default sets existing rows to 0.
 */
package cz.garrimex.hry.games.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration6To7 extends Migration {

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `vendor` ADD COLUMN `position` INTEGER NOT NULL DEFAULT 0");
    }
}
