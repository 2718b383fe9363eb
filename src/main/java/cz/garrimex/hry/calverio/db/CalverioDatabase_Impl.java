/*
 * Room database with one table, CALVERIO_FILTER, holding a non-null text name and an integer id
 * primary key. createOpenHelper creates, validates and opens this schema at version 1, and the
 * invalidation tracker watches that table. chatDao lazily builds one CalverioFilterDaoImpl that
 * all callers share. clearAllTables deletes every row in a transaction and then checkpoints and
 * vacuums. No auto-migrations or auto-migration specs are declared.
 */
package cz.garrimex.hry.calverio.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import calverio.CalverioFilterDaoImpl;
import calverio.CalverioFilterSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CalverioDatabase_Impl extends CalverioDatabase {
  /**
   * Volatile so the unlocked read in chatDao sees a fully constructed DAO.
   */
  private volatile CalverioFilterSource _calverioFilterDao;

  @Override
  public void clearAllTables() {
    // Clearing does disk work, so this guard rejects calls made on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CALVERIO_FILTER`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, the checkpoint flushes the deletions into the main
      // database file, and VACUUM then compacts it. VACUUM is skipped while an outer transaction
      // is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only CALVERIO_FILTER is observed for changes. There are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CALVERIO_FILTER");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version the helper opens the database at.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CALVERIO_FILTER` (`name` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a single fixed row. On open, Room compares it with the first
        // hash passed to RoomOpenHelper below, so both must stay identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '261f2e4c5a959bacd214e48205ade075')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs for destructive migration: the table is dropped and each registered callback is
        // notified.
        _db.execSQL("DROP TABLE IF EXISTS `CALVERIO_FILTER`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored before the tracker and the callbacks run, so both see it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migration steps run; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBONUSOMATFILTER = new HashMap<String, TableInfo.Column>(2);
        _columnsBONUSOMATFILTER.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // The fourth argument is the column's position in the primary key: 0 for name, which is
        // not part of the key, and 1 for id.
        _columnsBONUSOMATFILTER.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBONUSOMATFILTER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBONUSOMATFILTER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBONUSOMATFILTER = new TableInfo("CALVERIO_FILTER", _columnsBONUSOMATFILTER, _foreignKeysBONUSOMATFILTER, _indicesBONUSOMATFILTER);
        final TableInfo _existingBONUSOMATFILTER = TableInfo.read(_db, "CALVERIO_FILTER");
        // Any difference from the table found on disk in columns, foreign keys or indices fails
        // validation, and the message includes both descriptions.
        if (! _infoBONUSOMATFILTER.equals(_existingBONUSOMATFILTER)) {
          return new RoomOpenHelper.ValidationResult(false, "CALVERIO_FILTER(cz.garrimex.hry.calverio.db.CalverioFilterEntity).\n"
                  + " Expected:\n" + _infoBONUSOMATFILTER + "\n"
                  + " Found:\n" + _existingBONUSOMATFILTER);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "261f2e4c5a959bacd214e48205ade075", "83ec3a48da2ce26ea117ee478785485b");
    // The helper is built by the configured factory, using the database name from the config and
    // the Room callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters the DAO needs are registered under the CalverioFilterSource interface, and
    // CalverioFilterDaoImpl supplies the list.
    _typeConvertersMap.put(CalverioFilterSource.class, CalverioFilterDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CalverioFilterSource chatDao() {
    // Fast path without locking. The synchronized block on the database, with its second null
    // check, ensures only one DAO is ever created.
    if (_calverioFilterDao != null) {
      return _calverioFilterDao;
    } else {
      synchronized(this) {
        if(_calverioFilterDao == null) {
          _calverioFilterDao = new CalverioFilterDaoImpl(this);
        }
        return _calverioFilterDao;
      }
    }
  }
}
