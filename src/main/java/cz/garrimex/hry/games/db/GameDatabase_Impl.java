/*
 * Implements the concrete Room database for the games store. It creates a SQLite schema of fifteen
 * tables, checks an existing file against that schema, empties every table on request, and hands
 * out one lazily built DAO object per interface. Room calls createOpenHelper and
 * createInvalidationTracker while the database is built. The RoomOpenHelper delegate inside then
 * creates, validates or drops tables, and its onOpen stores the connection and starts change
 * tracking. Every DAO getter uses the same double-checked pattern on a volatile field and passes
 * this database to the implementation, so all DAOs share one open helper and one tracker. The
 * table lists in clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and
 * onValidateSchema must be kept in step whenever a table is added or removed.
 */
package cz.garrimex.hry.games.db;

import games.db.BannerDaoImpl;
import games.db.BannerPresenter;
import games.db.FavouritesDaoImpl;
import games.db.CategorizedGamesPresenter;
import games.db.SearchGameDaoImpl;
import games.db.CategoryPresenter;
import games.db.CompositeGamesPresenter;
import games.db.ToggleFavouriteDaoImpl;
import games.db.FavouritesManager;
import games.db.GameDaoImpl;
import games.db.GameDetailDaoImpl;
import games.db.GameDetailPresenter;
import games.db.GameListDaoImpl;
import games.db.HomeScreenPresenter;
import games.db.SuggestionDaoImpl;
import games.db.SuggestionPresenter;
import games.db.VendorDaoImpl;
import games.db.VendorPresenter;

import app.games2.BonusGameDaoImpl;
import app.games2.GamesPresenter;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDatabase_Impl extends GameDatabase {
  // Each of the ten DAO fields starts null and is set at most once, by its getter. volatile makes
  // a fully built instance visible to threads that read the field outside the lock. This one is
  // filled by getFavoriteDao with a GameListDaoImpl.
  private volatile HomeScreenPresenter homeScreenDao;

  // Filled by getSettingsDao with a SearchGameDaoImpl.
  private volatile CategoryPresenter categoryDao;

  // Filled by getHistoryDao with a GameDetailDaoImpl.
  private volatile GameDetailPresenter gameDetailDao;

  // Filled by getProfileDao with a ToggleFavouriteDaoImpl.
  private volatile FavouritesManager favouritesDao;

  // Filled by getBettingDao with a FavouritesDaoImpl.
  private volatile CategorizedGamesPresenter categorizedGamesDao;

  // Filled by getTicketDao with a BonusGameDaoImpl.
  private volatile GamesPresenter gamesDao;

  // Filled by getGameRecordDao with a BannerDaoImpl.
  private volatile BannerPresenter bannerDao;

  // Filled by getDrawDao with a VendorDaoImpl.
  private volatile VendorPresenter vendorDao;

  // Filled by getNotificationDao with a SuggestionDaoImpl.
  private volatile SuggestionPresenter suggestionDao;

  // Filled by getCacheDao with a GameDaoImpl.
  private volatile CompositeGamesPresenter compositeGamesDao;

  // Returns the single BannerDaoImpl for this database. The first null check skips locking once
  // the field is set. The second check, made under the lock, stops two threads that both saw null
  // from building two instances. Without volatile on the field, a thread could see the reference
  // before the object's constructor had finished.
  @Override
  public BannerPresenter getGameRecordDao() {
    if (bannerDao != null) {
      return bannerDao;
    } else {
      // The lock is the database object itself, and every getter here uses it. Concurrent first
      // calls to different getters therefore also wait on one another, though only briefly, since
      // each only constructs an object.
      synchronized(this) {
        if(bannerDao == null) {
          bannerDao = new BannerDaoImpl(this);
        }
        return bannerDao;
      }
    }
  }

  // Same double-checked pattern, building one BonusGameDaoImpl and returning it as a
  // GamesPresenter. Later calls return the same instance.
  @Override
  public GamesPresenter getTicketDao() {
    if (gamesDao != null) {
      return gamesDao;
    } else {
      synchronized(this) {
        if(gamesDao == null) {
          gamesDao = new BonusGameDaoImpl(this);
        }
        return gamesDao;
      }
    }
  }

  // Same lazy pattern, building one GameDaoImpl and returning it as a CompositeGamesPresenter.
  @Override
  public CompositeGamesPresenter getCacheDao() {
    if (compositeGamesDao != null) {
      return compositeGamesDao;
    } else {
      synchronized(this) {
        if(compositeGamesDao == null) {
          compositeGamesDao = new GameDaoImpl(this);
        }
        return compositeGamesDao;
      }
    }
  }

  // Empties every entity table in one transaction, then compacts the file. Table structure and the
  // schema hash row remain, so the next open still passes the identity check.
  @Override
  public void clearAllTables() {
    // Deletes and VACUUM block on disk I/O. This call is therefore rejected on the main thread
    // unless main-thread queries were allowed when the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction. Either every table is emptied, or, if a DELETE throws
      // before setTransactionSuccessful, the rollback leaves all of them unchanged.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Each entity table from createAllTables is emptied here. room_master_table is left alone,
      // so its identity row survives.
      _db.execSQL("DELETE FROM `game`");
      _db.execSQL("DELETE FROM `banner`");
      _db.execSQL("DELETE FROM `all_category`");
      _db.execSQL("DELETE FROM `most_played_category`");
      _db.execSQL("DELETE FROM `new_category`");
      _db.execSQL("DELETE FROM `favourite_category`");
      _db.execSQL("DELETE FROM `recommended_category`");
      _db.execSQL("DELETE FROM `filtered_category`");
      _db.execSQL("DELETE FROM `search_category`");
      _db.execSQL("DELETE FROM `vendor`");
      _db.execSQL("DELETE FROM `current_filters`");
      _db.execSQL("DELETE FROM `dialog_filters`");
      _db.execSQL("DELETE FROM `related_category`");
      _db.execSQL("DELETE FROM `suggestion`");
      _db.execSQL("DELETE FROM `split_screen_game`");
      // Marks the work for commit. If any DELETE threw, this line is never reached, and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, even when a DELETE
      // throws.
      super.endTransaction();
      // A FULL checkpoint moves the committed deletes from the write-ahead log into the main
      // database file before VACUUM rebuilds it. The returned cursor is closed at once because
      // only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this method ran nested in an outer
      // transaction that is still open, the file is simply left unvacuumed instead of throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The tracker watches the fifteen tables named here, so observed queries on any of them are told
  // when rows change. Both maps are empty because the schema has no FTS shadow tables and no
  // views. A table added to the schema but not to this list would never notify its observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game","banner","all_category","most_played_category","new_category","favourite_category","recommended_category","filtered_category","search_category","vendor","current_filters","dialog_filters","related_category","suggestion","split_screen_game");
  }

  // Builds the SQLite open helper around a RoomOpenHelper callback. For a new file, RoomOpenHelper
  // runs createAllTables and then onCreate. For an older version, it runs migrations between
  // onPreMigrate and onPostMigrate, or drops and recreates the tables when destructive fallback is
  // allowed. On open, it checks the identity hash and then calls onOpen.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 7 is the schema version this delegate describes. Of the two strings passed after the
    // delegate, the first is the identity hash and must equal the value written to
    // room_master_table in createAllTables. The second is the legacy hash that RoomOpenHelper also
    // accepts when checking an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // game is keyed by id alone, with no autoincrement, so ids are supplied by the caller.
        // image_url, vertical_bias, jackpot_url and split_screen_background are the only nullable
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`id` INTEGER NOT NULL, `image_url` TEXT, `name` TEXT NOT NULL, `orientation` TEXT NOT NULL, `vertical_bias` REAL, `code_name` TEXT NOT NULL, `jackpot_url` TEXT, `split_screen_background` TEXT, PRIMARY KEY(`id`))");
        // A banner is keyed by the pair (type, position), so each type has at most one banner per
        // position. Inserting the same pair again conflicts with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `button_text` TEXT NOT NULL, `button_link` TEXT NOT NULL, `code_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`type`, `position`))");
        // all_category is keyed by position alone, so each position holds exactly one game, while
        // one game may sit at several positions. game_id must match a game.id once foreign keys
        // are enabled in onOpen. NO ACTION means deleting a referenced game fails rather than
        // cascading.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `all_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Because position is already unique, this unique index on (game_id, position) adds no
        // further restriction. It must still exist, since onValidateSchema expects it.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_all_category_game_id_position` ON `all_category` (`game_id`, `position`)");
        // Keyed by the pair (game_id, position): one game may appear at several positions, and one
        // position may hold several games. Only an exact repeat of a pair conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `most_played_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Same key shape as most_played_category.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Keyed by game_id alone, so a game can be a favourite at most once. position is a plain
        // column, and two favourites may share the same value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`game_id`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Same key shape as most_played_category, on the pair (game_id, position).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommended_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Same key and index layout as all_category: one game per position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filtered_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_filtered_category_game_id_position` ON `filtered_category` (`game_id`, `position`)");
        // Same layout as all_category, with its own unique index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_category_game_id_position` ON `search_category` (`game_id`, `position`)");
        // position defaults to 0, so an insert that omits it stores 0. The default "0" in
        // onValidateSchema must stay equal to this, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vendor` (`name` TEXT NOT NULL, `id` INTEGER NOT NULL, `position` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // current_filters and dialog_filters each hold a set of vendor ids, one row per id. There
        // is no foreign key to vendor, so an id can remain after its vendor row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_filters` (`vendor_id` INTEGER NOT NULL, PRIMARY KEY(`vendor_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dialog_filters` (`vendor_id` INTEGER NOT NULL, PRIMARY KEY(`vendor_id`))");
        // Same layout as all_category: one game per position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `related_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_related_category_game_id_position` ON `related_category` (`game_id`, `position`)");
        // Keyed by name, so storing a name already present conflicts with the existing row instead
        // of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suggestion` (`name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // Keyed by (parent_game_id, id), so the same id may be reused under different parents.
        // There is no foreign key, so parent_game_id is not checked against game.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `split_screen_game` (`id` INTEGER NOT NULL, `parent_game_id` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`parent_game_id`, `id`))");
        // Room's bookkeeping table. Its single row holds the schema identity that later opens
        // compare against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this fixed id. The hash written here must equal
        // the identity hash given to RoomOpenHelper, or opening reports a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa7d1af12f1ba5c01dee38d3519e8700')");
      }

      // Used when Room recreates the database instead of migrating. Every entity table is dropped,
      // then each registered callback is notified through onDestructiveMigration. Room then runs
      // createAllTables, which rebuilds the tables and rewrites the identity row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `game`");
        _db.execSQL("DROP TABLE IF EXISTS `banner`");
        _db.execSQL("DROP TABLE IF EXISTS `all_category`");
        _db.execSQL("DROP TABLE IF EXISTS `most_played_category`");
        _db.execSQL("DROP TABLE IF EXISTS `new_category`");
        _db.execSQL("DROP TABLE IF EXISTS `favourite_category`");
        _db.execSQL("DROP TABLE IF EXISTS `recommended_category`");
        _db.execSQL("DROP TABLE IF EXISTS `filtered_category`");
        _db.execSQL("DROP TABLE IF EXISTS `search_category`");
        _db.execSQL("DROP TABLE IF EXISTS `vendor`");
        _db.execSQL("DROP TABLE IF EXISTS `current_filters`");
        _db.execSQL("DROP TABLE IF EXISTS `dialog_filters`");
        _db.execSQL("DROP TABLE IF EXISTS `related_category`");
        _db.execSQL("DROP TABLE IF EXISTS `suggestion`");
        _db.execSQL("DROP TABLE IF EXISTS `split_screen_game`");
        // mCallbacks may be null when the builder registered no callbacks, so every forwarding
        // loop here checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a newly created file, after createAllTables. It forwards to each builder
      // callback in registration order.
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
        // The connection is stored before anything else, so the tracker set-up and the callbacks
        // below see this database as open.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection, so it is switched on
        // at every open. Without it, game_id values in the category tables would not be checked
        // against game.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection before user callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step, the triggers Room uses to keep FTS tables in sync are dropped.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no FTS tables or views exist in this schema, so nothing has to be rebuilt
      // after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo, reads the actual one from the file with
      // TableInfo.read, and compares them. On the first table that differs, it returns a failed
      // result holding both descriptions. Tables are checked in createAllTables order, so a
      // mismatch in game hides any in later tables. A valid result comes only after all fifteen
      // match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, SQL type, not-null flag, primary key position and default.
        // Key position 0 means the column is not in the key; 1 upward gives its place in the key.
        // So id, with 1, is the sole key of game.
        _columnsGame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("orientation", new TableInfo.Column("orientation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("vertical_bias", new TableInfo.Column("vertical_bias", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("code_name", new TableInfo.Column("code_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("jackpot_url", new TableInfo.Column("jackpot_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("split_screen_background", new TableInfo.Column("split_screen_background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // game has neither foreign keys nor indices, so both sets are empty. An index added to the
        // table without being added here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
        final TableInfo _existingGame = TableInfo.read(_db, "game");
        if (! _infoGame.equals(_existingGame)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions, which makes a failed migration easy to diagnose.
          return new RoomOpenHelper.ValidationResult(false, "game(cz.garrimex.hry.games.model.entities.GameEntity).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(7);
        _columnsBanner.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("button_text", new TableInfo.Column("button_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("button_link", new TableInfo.Column("button_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("code_name", new TableInfo.Column("code_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions trace the composite key: type is 1 and position is 2, matching PRIMARY
        // KEY(`type`, `position`). Swapping them would fail validation even though the columns
        // themselves are unchanged.
        _columnsBanner.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(_db, "banner");
        if (! _infoBanner.equals(_existingBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "banner(cz.garrimex.hry.games.model.entities.BannerEntity).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        final HashMap<String, TableInfo.Column> _columnsAllCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsAllCategory.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only position has a key position (1), and game_id has 0, matching PRIMARY
        // KEY(`position`).
        _columnsAllCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllCategory = new HashSet<TableInfo.ForeignKey>(1);
        // A foreign key is described by target table, delete and update actions, and the column
        // pairing game_id to id. Each category table below repeats this same entry.
        _foreignKeysAllCategory.add(new TableInfo.ForeignKey("game", "NO ACTION", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAllCategory = new HashSet<TableInfo.Index>(1);
        // The expected index must match the CREATE UNIQUE INDEX statement in name, uniqueness,
        // column order and ASC ordering.
        _indicesAllCategory.add(new TableInfo.Index("index_all_category_game_id_position", true, Arrays.asList("game_id", "position"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoAllCategory = new TableInfo("all_category", _columnsAllCategory, _foreignKeysAllCategory, _indicesAllCategory);
        final TableInfo _existingAllCategory = TableInfo.read(_db, "all_category");
        if (! _infoAllCategory.equals(_existingAllCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "all_category(cz.garrimex.hry.games.model.entities.AllCategoryEntity).\n"
                  + " Expected:\n" + _infoAllCategory + "\n"
                  + " Found:\n" + _existingAllCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsMostPlayedCategory = new HashMap<String, TableInfo.Column>(2);
        // Both columns are key members, game_id first and position second, mirroring PRIMARY
        // KEY(`game_id`, `position`).
        _columnsMostPlayedCategory.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostPlayedCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMostPlayedCategory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMostPlayedCategory.add(new TableInfo.ForeignKey("game", "NO ACTION", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMostPlayedCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMostPlayedCategory = new TableInfo("most_played_category", _columnsMostPlayedCategory, _foreignKeysMostPlayedCategory, _indicesMostPlayedCategory);
        final TableInfo _existingMostPlayedCategory = TableInfo.read(_db, "most_played_category");
        if (! _infoMostPlayedCategory.equals(_existingMostPlayedCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "most_played_category(cz.garrimex.hry.games.model.entities.MostPlayedCategoryEntity).\n"
                  + " Expected:\n" + _infoMostPlayedCategory + "\n"
                  + " Found:\n" + _existingMostPlayedCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsNewCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsNewCategory.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewCategory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNewCategory.add(new TableInfo.ForeignKey("game", "NO ACTION", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNewCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewCategory = new TableInfo("new_category", _columnsNewCategory, _foreignKeysNewCategory, _indicesNewCategory);
        final TableInfo _existingNewCategory = TableInfo.read(_db, "new_category");
        if (! _infoNewCategory.equals(_existingNewCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "new_category(cz.garrimex.hry.games.model.entities.NewCategoryEntity).\n"
                  + " Expected:\n" + _infoNewCategory + "\n"
                  + " Found:\n" + _existingNewCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouriteCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsFavouriteCategory.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // game_id is the only key column. position has 0 and is a plain value.
        _columnsFavouriteCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteCategory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFavouriteCategory.add(new TableInfo.ForeignKey("game", "NO ACTION", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFavouriteCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteCategory = new TableInfo("favourite_category", _columnsFavouriteCategory, _foreignKeysFavouriteCategory, _indicesFavouriteCategory);
        final TableInfo _existingFavouriteCategory = TableInfo.read(_db, "favourite_category");
        if (! _infoFavouriteCategory.equals(_existingFavouriteCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_category(cz.garrimex.hry.games.model.entities.FavouriteCategoryEntity).\n"
                  + " Expected:\n" + _infoFavouriteCategory + "\n"
                  + " Found:\n" + _existingFavouriteCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsRecommendedCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsRecommendedCategory.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendedCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedCategory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRecommendedCategory.add(new TableInfo.ForeignKey("game", "NO ACTION", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRecommendedCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendedCategory = new TableInfo("recommended_category", _columnsRecommendedCategory, _foreignKeysRecommendedCategory, _indicesRecommendedCategory);
        final TableInfo _existingRecommendedCategory = TableInfo.read(_db, "recommended_category");
        if (! _infoRecommendedCategory.equals(_existingRecommendedCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "recommended_category(cz.garrimex.hry.games.model.entities.RecommendedCategoryEntity).\n"
                  + " Expected:\n" + _infoRecommendedCategory + "\n"
                  + " Found:\n" + _existingRecommendedCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsFilteredCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsFilteredCategory.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilteredCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilteredCategory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFilteredCategory.add(new TableInfo.ForeignKey("game", "NO ACTION", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFilteredCategory = new HashSet<TableInfo.Index>(1);
        _indicesFilteredCategory.add(new TableInfo.Index("index_filtered_category_game_id_position", true, Arrays.asList("game_id", "position"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoFilteredCategory = new TableInfo("filtered_category", _columnsFilteredCategory, _foreignKeysFilteredCategory, _indicesFilteredCategory);
        final TableInfo _existingFilteredCategory = TableInfo.read(_db, "filtered_category");
        if (! _infoFilteredCategory.equals(_existingFilteredCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "filtered_category(cz.garrimex.hry.games.model.entities.FilteredCategoryEntity).\n"
                  + " Expected:\n" + _infoFilteredCategory + "\n"
                  + " Found:\n" + _existingFilteredCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchCategory.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCategory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSearchCategory.add(new TableInfo.ForeignKey("game", "NO ACTION", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSearchCategory = new HashSet<TableInfo.Index>(1);
        _indicesSearchCategory.add(new TableInfo.Index("index_search_category_game_id_position", true, Arrays.asList("game_id", "position"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSearchCategory = new TableInfo("search_category", _columnsSearchCategory, _foreignKeysSearchCategory, _indicesSearchCategory);
        final TableInfo _existingSearchCategory = TableInfo.read(_db, "search_category");
        if (! _infoSearchCategory.equals(_existingSearchCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_category(cz.garrimex.hry.games.model.entities.SearchCategoryEntity).\n"
                  + " Expected:\n" + _infoSearchCategory + "\n"
                  + " Found:\n" + _existingSearchCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsVendor = new HashMap<String, TableInfo.Column>(3);
        _columnsVendor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the SQL text "0", which must match DEFAULT 0 in the CREATE
        // statement.
        _columnsVendor.put("position", new TableInfo.Column("position", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVendor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVendor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVendor = new TableInfo("vendor", _columnsVendor, _foreignKeysVendor, _indicesVendor);
        final TableInfo _existingVendor = TableInfo.read(_db, "vendor");
        if (! _infoVendor.equals(_existingVendor)) {
          return new RoomOpenHelper.ValidationResult(false, "vendor(cz.garrimex.hry.games.model.entities.VendorEntity).\n"
                  + " Expected:\n" + _infoVendor + "\n"
                  + " Found:\n" + _existingVendor);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrentFilters = new HashMap<String, TableInfo.Column>(1);
        // vendor_id is both the only column and the whole key.
        _columnsCurrentFilters.put("vendor_id", new TableInfo.Column("vendor_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentFilters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentFilters = new TableInfo("current_filters", _columnsCurrentFilters, _foreignKeysCurrentFilters, _indicesCurrentFilters);
        final TableInfo _existingCurrentFilters = TableInfo.read(_db, "current_filters");
        if (! _infoCurrentFilters.equals(_existingCurrentFilters)) {
          return new RoomOpenHelper.ValidationResult(false, "current_filters(cz.garrimex.hry.games.model.entities.CurrentFiltersEntity).\n"
                  + " Expected:\n" + _infoCurrentFilters + "\n"
                  + " Found:\n" + _existingCurrentFilters);
        }
        final HashMap<String, TableInfo.Column> _columnsDialogFilters = new HashMap<String, TableInfo.Column>(1);
        _columnsDialogFilters.put("vendor_id", new TableInfo.Column("vendor_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDialogFilters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDialogFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDialogFilters = new TableInfo("dialog_filters", _columnsDialogFilters, _foreignKeysDialogFilters, _indicesDialogFilters);
        final TableInfo _existingDialogFilters = TableInfo.read(_db, "dialog_filters");
        if (! _infoDialogFilters.equals(_existingDialogFilters)) {
          return new RoomOpenHelper.ValidationResult(false, "dialog_filters(cz.garrimex.hry.games.model.entities.DialogFiltersEntity).\n"
                  + " Expected:\n" + _infoDialogFilters + "\n"
                  + " Found:\n" + _existingDialogFilters);
        }
        final HashMap<String, TableInfo.Column> _columnsRelatedCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsRelatedCategory.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatedCategory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelatedCategory.add(new TableInfo.ForeignKey("game", "NO ACTION", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelatedCategory = new HashSet<TableInfo.Index>(1);
        _indicesRelatedCategory.add(new TableInfo.Index("index_related_category_game_id_position", true, Arrays.asList("game_id", "position"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRelatedCategory = new TableInfo("related_category", _columnsRelatedCategory, _foreignKeysRelatedCategory, _indicesRelatedCategory);
        final TableInfo _existingRelatedCategory = TableInfo.read(_db, "related_category");
        if (! _infoRelatedCategory.equals(_existingRelatedCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "related_category(cz.garrimex.hry.games.model.entities.RelatedCategoryEntity).\n"
                  + " Expected:\n" + _infoRelatedCategory + "\n"
                  + " Found:\n" + _existingRelatedCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSuggestion = new HashMap<String, TableInfo.Column>(2);
        // name has key position 1 and timestamp has 0, matching PRIMARY KEY(`name`).
        _columnsSuggestion.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuggestion = new TableInfo("suggestion", _columnsSuggestion, _foreignKeysSuggestion, _indicesSuggestion);
        final TableInfo _existingSuggestion = TableInfo.read(_db, "suggestion");
        if (! _infoSuggestion.equals(_existingSuggestion)) {
          return new RoomOpenHelper.ValidationResult(false, "suggestion(cz.garrimex.hry.games.model.entities.SuggestionEntity).\n"
                  + " Expected:\n" + _infoSuggestion + "\n"
                  + " Found:\n" + _existingSuggestion);
        }
        final HashMap<String, TableInfo.Column> _columnsSplitScreenGame = new HashMap<String, TableInfo.Column>(4);
        // id is key position 2 and parent_game_id is 1, because the key is declared as
        // (parent_game_id, id) rather than in column order.
        _columnsSplitScreenGame.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitScreenGame.put("parent_game_id", new TableInfo.Column("parent_game_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitScreenGame.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitScreenGame.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign key is expected, matching the CREATE statement for split_screen_game.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplitScreenGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplitScreenGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplitScreenGame = new TableInfo("split_screen_game", _columnsSplitScreenGame, _foreignKeysSplitScreenGame, _indicesSplitScreenGame);
        final TableInfo _existingSplitScreenGame = TableInfo.read(_db, "split_screen_game");
        if (! _infoSplitScreenGame.equals(_existingSplitScreenGame)) {
          return new RoomOpenHelper.ValidationResult(false, "split_screen_game(cz.garrimex.hry.games.model.entities.SplitScreenGameEntity).\n"
                  + " Expected:\n" + _infoSplitScreenGame + "\n"
                  + " Found:\n" + _existingSplitScreenGame);
        }
        // Reached only when every table matched its expected description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fa7d1af12f1ba5c01dee38d3519e8700", "b184fb84fb86d13254f75e7125c68bc9");
    // The helper configuration carries the context, the file name from the builder and the
    // RoomOpenHelper callback. A null name makes the helper open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so any custom SupportSQLiteOpenHelper.Factory supplied
    // there creates the real helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lazily builds the one FavouritesDaoImpl and returns it as a CategorizedGamesPresenter, under
  // the same lock as the other getters.
  @Override
  public CategorizedGamesPresenter getBettingDao() {
    if (categorizedGamesDao != null) {
      return categorizedGamesDao;
    } else {
      synchronized(this) {
        if(categorizedGamesDao == null) {
          categorizedGamesDao = new FavouritesDaoImpl(this);
        }
        return categorizedGamesDao;
      }
    }
  }

  // Lazily builds the one GameListDaoImpl and returns it as a HomeScreenPresenter.
  @Override
  public HomeScreenPresenter getFavoriteDao() {
    if (homeScreenDao != null) {
      return homeScreenDao;
    } else {
      synchronized(this) {
        if(homeScreenDao == null) {
          homeScreenDao = new GameListDaoImpl(this);
        }
        return homeScreenDao;
      }
    }
  }

  // Lazily builds the one GameDetailDaoImpl and returns it as a GameDetailPresenter.
  @Override
  public GameDetailPresenter getHistoryDao() {
    if (gameDetailDao != null) {
      return gameDetailDao;
    } else {
      synchronized(this) {
        if(gameDetailDao == null) {
          gameDetailDao = new GameDetailDaoImpl(this);
        }
        return gameDetailDao;
      }
    }
  }

  // Lazily builds the one SearchGameDaoImpl and returns it as a CategoryPresenter.
  @Override
  public CategoryPresenter getSettingsDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new SearchGameDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  // Returns Migration5To6 and then Migration6To7, in that order, for Room to combine with any
  // migrations passed to the builder. The map argument is not read here, and
  // getRequiredAutoMigrationSpecs asks for no specs.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new Migration5To6());
    _autoMigrations.add(new Migration6To7());
    return _autoMigrations;
  }

  // No auto-migration needs a spec object, so the builder does not have to supply any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can check
  // them against the converters given to the builder. FavouritesManager is keyed to
  // ToggleFavouriteDaoImpl and CategorizedGamesPresenter to FavouritesDaoImpl, matching the
  // getters above.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HomeScreenPresenter.class, GameListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryPresenter.class, SearchGameDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameDetailPresenter.class, GameDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavouritesManager.class, ToggleFavouriteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategorizedGamesPresenter.class, FavouritesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GamesPresenter.class, BonusGameDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BannerPresenter.class, BannerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VendorPresenter.class, VendorDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SuggestionPresenter.class, SuggestionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CompositeGamesPresenter.class, GameDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazily builds the one SuggestionDaoImpl and returns it as a SuggestionPresenter.
  @Override
  public SuggestionPresenter getNotificationDao() {
    if (suggestionDao != null) {
      return suggestionDao;
    } else {
      synchronized(this) {
        if(suggestionDao == null) {
          suggestionDao = new SuggestionDaoImpl(this);
        }
        return suggestionDao;
      }
    }
  }

  // Lazily builds the one ToggleFavouriteDaoImpl and returns it as a FavouritesManager.
  @Override
  public FavouritesManager getProfileDao() {
    if (favouritesDao != null) {
      return favouritesDao;
    } else {
      synchronized(this) {
        if(favouritesDao == null) {
          favouritesDao = new ToggleFavouriteDaoImpl(this);
        }
        return favouritesDao;
      }
    }
  }

  // Lazily builds the one VendorDaoImpl and returns it as a VendorPresenter, following the same
  // double-checked pattern as every other getter.
  @Override
  public VendorPresenter getDrawDao() {
    if (vendorDao != null) {
      return vendorDao;
    } else {
      synchronized(this) {
        if(vendorDao == null) {
          vendorDao = new VendorDaoImpl(this);
        }
        return vendorDao;
      }
    }
  }
}
