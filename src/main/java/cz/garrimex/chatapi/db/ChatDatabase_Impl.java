/*
 * Opens the chat database at schema version 1. A fresh file gets the activity, button and session
 * tables. Room calls this delegate to create the schema and to check all three tables, including
 * button's foreign key and index. Then onOpen stores the connection, switches on SQLite foreign
 * keys and starts the invalidation tracker. The single chat DAO is built on first request and
 * shared, and clearAllTables empties every table in one transaction.
 */
package cz.garrimex.chatapi.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import activitybuttons.ActivityButtonsPresenter;
import activitybuttons.ChatDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat's Room database: activities, their buttons and the chat session, with the table and
 * column names ChatDaoImpl queries. Deleting an activity cascades to its buttons.
 */
public final class ChatDatabase_Impl extends ChatDatabase {
  /**
   * Set once by chatDao; volatile lets threads that read it without the lock see the set value.
   */
  private volatile ActivityButtonsPresenter _activityButtonsPresenter;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate describes schema version 1; Room compares an existing file's version and stored
    // identity hash, the constructor's second argument, with it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps activity ids from being reused after a delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `user` TEXT, `userId` INTEGER NOT NULL, `gender` INTEGER NOT NULL)");
        // Each button belongs to the activity whose id is its activity_id; `id` is the button's
        // own key (ButtonEntity.position).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `button` (`activity_id` INTEGER NOT NULL, `button_label` TEXT NOT NULL, `button_content` TEXT NOT NULL, `button_type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activity_id`) REFERENCES `activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index lets the cascade, and any lookup of an activity's buttons, find rows by
        // activity_id without scanning the whole button table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_button_activity_id` ON `button` (`activity_id`)");
        // session has a plain NOT NULL integer key, so its id comes from the row written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `hash` TEXT NOT NULL, `localId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must match the identity hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b706e73d8946f9b475aca61decf740d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the schema is rebuilt instead of migrated; then each registered callback hears
        // of the destructive migration in list order.
        _db.execSQL("DROP TABLE IF EXISTS `activity`");
        _db.execSQL("DROP TABLE IF EXISTS `button`");
        _db.execSQL("DROP TABLE IF EXISTS `session`");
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
        mDatabase = _db;
        // The button table's foreign key cascades only while foreign keys are on.
        _db.execSQL("PRAGMA foreign_keys = ON");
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
        // Sized for activity's 7 columns; each Column gives name, SQL type, not-null flag, primary
        // key position (0 when not in the key) and default value.
        final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(7);
        _columnsActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user is the one nullable column of activity, as in its CREATE statement.
        _columnsActivity.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivity = new TableInfo("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
        final TableInfo _existingActivity = TableInfo.read(_db, "activity");
        // Any difference returns at once with both layouts in the message; Room then rejects the
        // file, and the later tables go unchecked.
        if (! _infoActivity.equals(_existingActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "activity(app.chat.entity.ActivityEntity).\n"
                  + " Expected:\n" + _infoActivity + "\n"
                  + " Found:\n" + _existingActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsButton = new HashMap<String, TableInfo.Column>(5);
        _columnsButton.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButton.put("button_label", new TableInfo.Column("button_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButton.put("button_content", new TableInfo.Column("button_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButton.put("button_type", new TableInfo.Column("button_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The button key is id, key column 1, declared last; activity_id is an ordinary NOT NULL
        // column.
        _columnsButton.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysButton = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments: referenced table, delete action, update action, local columns, referenced
        // columns. They must equal the FOREIGN KEY clause, so a file whose button table lacks the
        // cascade fails validation.
        _foreignKeysButton.add(new TableInfo.ForeignKey("activity", "CASCADE", "NO ACTION", Arrays.asList("activity_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesButton = new HashSet<TableInfo.Index>(1);
        // Expected non-unique and ascending on activity_id, as CREATE INDEX makes it.
        _indicesButton.add(new TableInfo.Index("index_button_activity_id", false, Arrays.asList("activity_id"), Arrays.asList("ASC")));
        final TableInfo _infoButton = new TableInfo("button", _columnsButton, _foreignKeysButton, _indicesButton);
        final TableInfo _existingButton = TableInfo.read(_db, "button");
        if (! _infoButton.equals(_existingButton)) {
          return new RoomOpenHelper.ValidationResult(false, "button(app.chat.entity.ButtonEntity).\n"
                  + " Expected:\n" + _infoButton + "\n"
                  + " Found:\n" + _existingButton);
        }
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(3);
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (! _infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "session(app.chat.entity.SessionEntity).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b706e73d8946f9b475aca61decf740d");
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
    // All three table names are registered for change tracking; there are no views or shadow
    // tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity", "button", "session");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction: if any fails, setTransactionSuccessful is skipped
      // and endTransaction rolls all of them back.
      super.beginTransaction();
      // Buttons reference activities; the check waits for the commit, when both are empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `activity`");
      _db.execSQL("DELETE FROM `button`");
      _db.execSQL("DELETE FROM `session`");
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
    // ActivityButtonsPresenter is served by ChatDaoImpl, whose getRequiredConverters lists the
    // type converters it needs.
    _typeConvertersMap.put(ActivityButtonsPresenter.class, ChatDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked creation: the unlocked read returns an existing instance cheaply, and the
   * second check inside the lock keeps two racing callers from building two ChatDaoImpl objects.
   */
  @Override
  public ActivityButtonsPresenter chatDao() {
    if (_activityButtonsPresenter != null) {
      return _activityButtonsPresenter;
    } else {
      synchronized(this) {
        if(_activityButtonsPresenter == null) {
          _activityButtonsPresenter = new ChatDaoImpl(this);
        }
        return _activityButtonsPresenter;
      }
    }
  }
}
