/*
 * Opens the API logs database at schema version 2. A fresh file gets the logs and reports tables.
 * Room calls this delegate to create or migrate the schema and to validate both tables; then
 * onOpen stores the connection and starts the invalidation tracker. The class also hands out four
 * data access objects, each built once on first request and then shared, and can empty both tables
 * at once.
 */
package cz.garrimex.apilogs.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import apilogs.database.LogDaoImpl;
import apilogs.database.ReportDaoImpl;
import apilogs.database.ReportQueries;
import apilogs.database.ReportStorage;
import apilogs2.LogsDao;
import apilogs2.LogsDaoImpl;
import logs.LogsStore;
import logs.LogsStoreImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database of the API logs: the logs table and, since version 2, the reports table
 * (ApiLogsModule's MIGRATION_1_2 adds it to a version 1 file).
 */
public final class LogsDatabase_Impl extends LogsDatabase {
  /**
   * Each DAO field starts null and is set once by its getter; volatile lets threads that read it
   * without the lock see the set value.
   */
  private volatile LogsStore _logsStore;

  private volatile LogsDao _logsDao;

  private volatile ReportQueries _reportQueries;

  private volatile ReportStorage _reportStorage;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 is the schema this delegate describes; Room compares an existing file's version
    // and stored identity hash, the constructor's second argument, against it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // request_ and response_ are the flattened DbRequest and DbResponse; the response columns
        // are all NULL when a call got no response.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `request_id` INTEGER, `request_url` TEXT NOT NULL, `request_method` TEXT NOT NULL, `request_body` TEXT, `request_headers` TEXT, `response_id` INTEGER, `response_code` INTEGER, `response_body` TEXT)");
        // The same statement MIGRATION_1_2 runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash inside the file, so a later open can tell
        // which schema built it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must match the identity hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6067ee0c80a3728696f2f34d5779f002')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the schema is rebuilt instead of migrated; after both drops, each registered
        // callback is told of the destructive migration in list order.
        _db.execSQL("DROP TABLE IF EXISTS `logs`");
        _db.execSQL("DROP TABLE IF EXISTS `reports`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Each registered callback hears of the new file in list order; with none, nothing more
        // happens.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised on the same connection, and the
        // callbacks run last.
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
        // Removes any full-text sync triggers before migrating; this schema declares no full-text
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each expected table mirrors its CREATE statement in createAllTables.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the table's 11 columns; each Column gives name, SQL type, not-null flag,
        // primary key position (0 when not in the key) and default value.
        final HashMap<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(11);
        // id is expected nullable because the CREATE statement gives the AUTOINCREMENT key no NOT
        // NULL; it is key column 1.
        _columnsLogs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("request_id", new TableInfo.Column("request_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("request_url", new TableInfo.Column("request_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("request_method", new TableInfo.Column("request_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("request_body", new TableInfo.Column("request_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("request_headers", new TableInfo.Column("request_headers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("response_id", new TableInfo.Column("response_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("response_code", new TableInfo.Column("response_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("response_body", new TableInfo.Column("response_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
        final TableInfo _existingLogs = TableInfo.read(_db, "logs");
        // Any difference returns at once with both layouts in the message; Room then rejects the
        // file, and reports is never checked.
        if (! _infoLogs.equals(_existingLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "logs(app.db.DbLog).\n"
                  + " Expected:\n" + _infoLogs + "\n"
                  + " Found:\n" + _existingLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsReports = new HashMap<String, TableInfo.Column>(2);
        // Unlike logs.id, reports.id is NOT NULL and not autoincremented, so each row carries the
        // id written into it.
        _columnsReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReports = new TableInfo("reports", _columnsReports, _foreignKeysReports, _indicesReports);
        final TableInfo _existingReports = TableInfo.read(_db, "reports");
        if (! _infoReports.equals(_existingReports)) {
          return new RoomOpenHelper.ValidationResult(false, "reports(app.db.DbReport).\n"
                  + " Expected:\n" + _infoReports + "\n"
                  + " Found:\n" + _existingReports);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6067ee0c80a3728696f2f34d5779f002");
    // The configured factory builds the real helper for the configured file name, with the
    // callback above handling create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are registered, so observers of logs or reports learn of writes to them; there
    // are no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "logs", "reports");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either fails, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `logs`");
      _db.execSQL("DELETE FROM `reports`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint then writes the deletions into the main file and VACUUM shrinks it;
      // VACUUM is skipped while an outer transaction is still open, since SQLite refuses it inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so no spec classes are required either.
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
    // Each DAO type is paired with the type converters its implementation reports; ReportQueries
    // is built by LogDaoImpl and ReportStorage by ReportDaoImpl, as in the getters below.
    _typeConvertersMap.put(LogsStore.class, LogsStoreImpl.getDependencies());
    _typeConvertersMap.put(LogsDao.class, LogsDaoImpl.getDependencies());
    _typeConvertersMap.put(ReportQueries.class, LogDaoImpl.getDependencies());
    _typeConvertersMap.put(ReportStorage.class, ReportDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  /**
   * Double-checked creation: the unlocked read returns an existing instance cheaply, and the
   * second check inside the lock keeps two racing callers from building two LogsStoreImpl objects.
   */
  @Override
  public LogsStore apiRequestDao() {
    if (_logsStore != null) {
      return _logsStore;
    } else {
      synchronized(this) {
        if(_logsStore == null) {
          _logsStore = new LogsStoreImpl(this);
        }
        return _logsStore;
      }
    }
  }

  /**
   * Same pattern, sharing one LogsDaoImpl.
   */
  @Override
  public LogsDao apiResponseDao() {
    if (_logsDao != null) {
      return _logsDao;
    } else {
      synchronized(this) {
        if(_logsDao == null) {
          _logsDao = new LogsDaoImpl(this);
        }
        return _logsDao;
      }
    }
  }

  /**
   * Same pattern; the ReportQueries handed out here is a LogDaoImpl.
   */
  @Override
  public ReportQueries sessionDao() {
    if (_reportQueries != null) {
      return _reportQueries;
    } else {
      synchronized(this) {
        if(_reportQueries == null) {
          _reportQueries = new LogDaoImpl(this);
        }
        return _reportQueries;
      }
    }
  }

  /**
   * Same pattern, sharing one ReportDaoImpl as ReportStorage.
   */
  @Override
  public ReportStorage eventDao() {
    if (_reportStorage != null) {
      return _reportStorage;
    } else {
      synchronized(this) {
        if(_reportStorage == null) {
          _reportStorage = new ReportDaoImpl(this);
        }
        return _reportStorage;
      }
    }
  }
}
