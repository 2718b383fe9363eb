/*
 * Room database implementation with a single table, `jackpot`, whose rows are keyed by the
 * combination of type, provider and value. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, validates and opens the schema at version 1, and Room calls these hooks as the
 * file is created, opened or migrated. onOpen records the open database and starts the
 * invalidation tracker, which watches `jackpot` so DAO queries can learn of changes. The DAO is
 * created lazily and then shared for the life of this database instance.
 */
package cz.garrimex.hry.jackpots.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.JackpotDao;
import dao.JackpotDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JackpotDatabase_Impl extends JackpotDatabase {
  // Volatile so the unlocked first check in jackpotDao sees a fully constructed instance.
  private volatile JackpotDao _jackpotDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the schema version; RoomOpenHelper compares the two hash strings passed at the
    // end with the stored identity hash to detect a file whose schema does not match this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // All three columns are NOT NULL and together form the primary key, so inserting the same
        // type, provider and value twice conflicts instead of adding a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `jackpot` (`type` INTEGER NOT NULL, `provider` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`type`, `provider`, `value`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one master row with this id, even when the tables are
        // created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be0580f8e0b98a0b0bfe87266ee97d5b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the data table is dropped; registered callbacks are then told that a destructive
        // migration took place.
        db.execSQL("DROP TABLE IF EXISTS `jackpot`");
        // Callbacks are optional, so the list may be null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored first, so the database counts as open before the tracker and the user callbacks
        // run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers before migrating; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape: each column with its SQL type, not-null flag and position in the primary
        // key (1 to 3), no default, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsJackpot = new HashMap<String, TableInfo.Column>(3);
        _columnsJackpot.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJackpot.put("provider", new TableInfo.Column("provider", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJackpot.put("value", new TableInfo.Column("value", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJackpot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJackpot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJackpot = new TableInfo("jackpot", _columnsJackpot, _foreignKeysJackpot, _indicesJackpot);
        // Reads the real table; any difference, such as a missing column or another key order,
        // fails validation with both descriptions in the message.
        final TableInfo _existingJackpot = TableInfo.read(db, "jackpot");
        if (!_infoJackpot.equals(_existingJackpot)) {
          return new RoomOpenHelper.ValidationResult(false, "jackpot(cz.garrimex.hry.jackpots.db.JackpotEntity).\n"
                  + " Expected:\n" + _infoJackpot + "\n"
                  + " Found:\n" + _existingJackpot);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "be0580f8e0b98a0b0bfe87266ee97d5b", "9298127860b8df802738ae460f9a9d8b");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so `jackpot` is the only tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jackpot");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `jackpot`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file
      // so VACUUM can reclaim space; VACUUM cannot run inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers, for the DAO, the converter classes that JackpotDao_Impl reports it needs.
    _typeConvertersMap.put(JackpotDao.class, JackpotDao_Impl.getConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist for version 1.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public JackpotDao jackpotDao() {
    // Fast path without locking once the DAO exists; inside the lock the null test is repeated, so
    // racing threads still create only one instance.
    if (_jackpotDao != null) {
      return _jackpotDao;
    } else {
      synchronized(this) {
        if(_jackpotDao == null) {
          _jackpotDao = new JackpotDao_Impl(this);
        }
        return _jackpotDao;
      }
    }
  }
}
