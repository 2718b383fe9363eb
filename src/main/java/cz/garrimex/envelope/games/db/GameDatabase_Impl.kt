/*
 * Defines the SQLite schema behind GameDatabase and hands out its data access objects. The
 * delegate built in createOpenDelegate carries the schema: a creates fifteen tables and four
 * unique indexes and stamps room_master_table, b drops those tables, g turns on foreign keys and
 * starts invalidation tracking, and j rebuilds the expected shape of each table and compares it
 * with what the connection holds. a, b, j, clearAllTables and createInvalidationTracker each name
 * the same fifteen tables, so a table added, removed or renamed has to change in all five places.
 * Each DAO accessor returns one instance that is built on first use and shared from then on.
 */
package cz.garrimex.envelope.games.db

import J3.n_2
import L3.a_2
import L3.b_2
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import storage.CategoryEntryDao
import storage.ConfigDao
import storage.FilterDao
import storage.GameDatabaseAutoMigration
import suggestion.SuggestionDao
import suggestion.SuggestionDao_Impl

/**
 * Extends GameDatabase by supplying the open delegate, the migrations, the tracked table list and
 * nine DAO instances. Each DAO is held in a Lazy, so none is built until its accessor is first
 * called.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class GameDatabase_Impl : GameDatabase() {
  /**
   * Built by the first cacheDao call and reused afterwards. Kotlin's default lazy is synchronized,
   * so two threads calling at once still share one instance. The field name does not match its
   * type; go by the accessor that reads it.
   */
  private val _gameDao: Lazy<CacheDao> = lazy {
    CacheDao_Impl(this)
  }

  /**
   * Backs gameDao, not a filters accessor; built once on first use like the other fields.
   */
  private val _filtersDao: Lazy<GameDao> = lazy {
    GameDao_Impl(this)
  }

  /**
   * Backs drawDao, which returns this VendorDao.
   */
  private val _categoryDao: Lazy<VendorDao> = lazy {
    VendorDao_Impl(this)
  }

  /**
   * Backs resultDao, which returns this FilterDao.
   */
  private val _favouriteDao: Lazy<FilterDao> = lazy {
    FilterDao_Impl(this)
  }

  /**
   * Backs walletDao, which returns this CategoryEntryDao.
   */
  private val _categoryEntryDao: Lazy<CategoryEntryDao> = lazy {
    CategoryEntryDao_Impl(this)
  }

  /**
   * Backs playerDao, which returns this SuggestionDao.
   */
  private val _suggestionDao: Lazy<SuggestionDao> = lazy {
    SuggestionDao_Impl(this)
  }

  /**
   * Backs ticketDao, which returns this BannerDao.
   */
  private val _bannerDao: Lazy<BannerDao> = lazy {
    BannerDao_Impl(this)
  }

  /**
   * Backs configDao, which returns this ConfigDao.
   */
  private val _relatedDao: Lazy<ConfigDao> = lazy {
    ConfigDao_Impl(this)
  }

  /**
   * Backs betDao, which returns this RelatedDao.
   */
  private val _searchDao: Lazy<RelatedDao> = lazy {
    RelatedDao_Impl(this)
  }

  /**
   * Builds the delegate that creates, drops, opens and checks the schema. The second string passed
   * to the constructor is the same literal that a writes into room_master_table, so the two must
   * always be changed together.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(9,
        "648e391bcd320fd82706788d5c5e781e", "f7b257caf9dce10e2945e1d67e54cb2e") {
      // Creates every table and index, then records the schema identity hash.
      public override fun a(connection: b_2) {
        // game is the parent table: every category table below references game.id. Only name,
        // orientation and code_name are required; image_url, vertical_bias and jackpot_url may be
        // null.
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `game` (`id` INTEGER NOT NULL, `image_url` TEXT, `name` TEXT NOT NULL, `orientation` TEXT NOT NULL, `vertical_bias` REAL, `code_name` TEXT NOT NULL, `jackpot_url` TEXT, PRIMARY KEY(`id`))")
        // The key is the pair (type, position), so each type holds at most one banner per
        // position. A second banner with the same type and position conflicts with the first.
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `banner` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `button_text` TEXT NOT NULL, `button_link` TEXT NOT NULL, `code_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`type`, `position`))")
        // The key is position alone, so each position holds exactly one game, while one game may
        // fill several positions. The unique index created next covers the (game_id, position)
        // pair.
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `all_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_all_category_game_id_position` ON `all_category` (`game_id`, `position`)")
        // The key is (game_id, position), so one game may appear at several positions and one
        // position may hold several games. new_category, recommended_category and
        // live_dealer_recommendations use the same layout.
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `most_played_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `new_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // The key is game_id alone, so a game appears in this table at most once whatever its
        // position.
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `favourite_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`game_id`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `recommended_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Same layout as all_category: one row per position, plus a unique index on (game_id,
        // position).
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `filtered_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_filtered_category_game_id_position` ON `filtered_category` (`game_id`, `position`)")
        // Same layout as all_category: each position is unique, and the pair has its own unique
        // index.
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `search_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_category_game_id_position` ON `search_category` (`game_id`, `position`)")
        // position defaults to 0, so a vendor inserted without a position lands at 0. j expects
        // this same default as the string "0".
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `vendor` (`name` TEXT NOT NULL, `id` INTEGER NOT NULL, `position` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // current_filters and dialog_filters store only vendor ids, each at most once. Neither has
        // a foreign key to vendor, so an id can be stored even when no vendor row has it.
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `current_filters` (`vendor_id` INTEGER NOT NULL, PRIMARY KEY(`vendor_id`))")
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `dialog_filters` (`vendor_id` INTEGER NOT NULL, PRIMARY KEY(`vendor_id`))")
        // Same layout as all_category and search_category, keyed by position with a unique
        // (game_id, position) index.
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `related_category` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_related_category_game_id_position` ON `related_category` (`game_id`, `position`)")
        // Keyed by name, so each suggestion text is stored once and carries a single timestamp.
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `suggestion` (`name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`name`))")
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `live_dealer_recommendations` (`game_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `position`), FOREIGN KEY(`game_id`) REFERENCES `game`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // INSERT OR REPLACE with a fixed id keeps room_master_table at one row. Running a again
        // overwrites that row instead of adding a second one.
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '648e391bcd320fd82706788d5c5e781e')")
      }

      // Drops every table of the schema.
      public override fun b(connection: b_2) {
        // Drops the same fifteen tables that a creates. room_master_table is not dropped here.
        a_2.a(connection, "DROP TABLE IF EXISTS `game`")
        a_2.a(connection, "DROP TABLE IF EXISTS `banner`")
        a_2.a(connection, "DROP TABLE IF EXISTS `all_category`")
        a_2.a(connection, "DROP TABLE IF EXISTS `most_played_category`")
        a_2.a(connection, "DROP TABLE IF EXISTS `new_category`")
        a_2.a(connection, "DROP TABLE IF EXISTS `favourite_category`")
        a_2.a(connection, "DROP TABLE IF EXISTS `recommended_category`")
        a_2.a(connection, "DROP TABLE IF EXISTS `filtered_category`")
        a_2.a(connection, "DROP TABLE IF EXISTS `search_category`")
        a_2.a(connection, "DROP TABLE IF EXISTS `vendor`")
        a_2.a(connection, "DROP TABLE IF EXISTS `current_filters`")
        a_2.a(connection, "DROP TABLE IF EXISTS `dialog_filters`")
        a_2.a(connection, "DROP TABLE IF EXISTS `related_category`")
        a_2.a(connection, "DROP TABLE IF EXISTS `suggestion`")
        a_2.a(connection, "DROP TABLE IF EXISTS `live_dealer_recommendations`")
      }

      public override fun f(connection: b_2) {
      }

      // Enables foreign keys and starts the invalidation tracker on the opened connection.
      public override fun g(connection: b_2) {
        a_2.a(connection, "PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun h(connection: b_2) {
      }

      public override fun i(connection: b_2) {
        J3.b_2.a(connection)
      }

      // Compares the expected table definitions with the ones found in the database.
      public override fun j(connection: b_2): RoomOpenDelegate.ValidationResult {
        // Expected game columns. The third value is true exactly where a declares NOT NULL (id,
        // name, orientation, code_name). The fourth value is 1 only for id, its place in PRIMARY
        // KEY(`id`), and 0 for every column outside the key.
        val _columnsGame: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("id",
            n_2.a_2("id", "INTEGER", true, 1, null, 1)),
            Pair("image_url", n_2.a_2("image_url", "TEXT", false, 0, null, 1)),
            Pair("name", n_2.a_2("name", "TEXT", true, 0, null, 1)),
            Pair("orientation", n_2.a_2("orientation", "TEXT", true, 0, null, 1)),
            Pair("vertical_bias", n_2.a_2("vertical_bias", "REAL", false, 0, null, 1)),
            Pair("code_name", n_2.a_2("code_name", "TEXT", true, 0, null, 1)),
            Pair("jackpot_url", n_2.a_2("jackpot_url", "TEXT", false, 0, null, 1)))
        // game declares no foreign keys or indexes in a, so both sets stay empty. The stored table
        // must have none either for the comparison to pass.
        val _foreignKeysGame: MutableSet<n_2.c_2> = mutableSetOf()
        val _indicesGame: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoGame: n_2 = n_2("game", _columnsGame, _foreignKeysGame, _indicesGame)
        // The stored shape of game is read from the same connection and compared with the expected
        // one. The first mismatch returns false with the table name, its entity class and both
        // descriptions, and no later table is checked.
        val _existingGame: n_2 = n_2.a(connection, "game")
        if (!_infoGame.equals(_existingGame)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |game(cz.garrimex.envelope.games.model.entities.GameEntity).
              | Expected:
              |${_infoGame}
              | Found:
              |${_existingGame}
              """.trimMargin())
        }
        // The fourth values follow PRIMARY KEY(`type`, `position`): type is 1, position is 2 and
        // every other column is 0. Reversing the key order in a without changing these values
        // makes j fail.
        val _columnsBanner: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("title",
            n_2.a_2("title", "TEXT", true, 0, null, 1)),
            Pair("url", n_2.a_2("url", "TEXT", true, 0, null, 1)),
            Pair("button_text", n_2.a_2("button_text", "TEXT", true, 0, null, 1)),
            Pair("button_link", n_2.a_2("button_link", "TEXT", true, 0, null, 1)),
            Pair("code_name", n_2.a_2("code_name", "TEXT", true, 0, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 2, null, 1)),
            Pair("type", n_2.a_2("type", "TEXT", true, 1, null, 1)))
        val _foreignKeysBanner: MutableSet<n_2.c_2> = mutableSetOf()
        val _indicesBanner: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoBanner: n_2 = n_2("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner)
        val _existingBanner: n_2 = n_2.a(connection, "banner")
        if (!_infoBanner.equals(_existingBanner)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |banner(cz.garrimex.envelope.games.model.entities.BannerEntity).
              | Expected:
              |${_infoBanner}
              | Found:
              |${_existingBanner}
              """.trimMargin())
        }
        // all_category has position as 1 and game_id as 0, matching PRIMARY KEY(`position`) in a.
        val _columnsAllCategory: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("game_id",
            n_2.a_2("game_id", "INTEGER", true, 0, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 1, null, 1)))
        val _foreignKeysAllCategory: MutableSet<n_2.c_2> = mutableSetOf()
        // Mirrors REFERENCES `game`(`id`) with NO ACTION on update and on delete. The same entry
        // is repeated for every table in a that declares this foreign key.
        _foreignKeysAllCategory.add(n_2.c_2("game", "NO ACTION", "NO ACTION",
            listOf("game_id"), listOf("id")))
        val _indicesAllCategory: MutableSet<n_2.d_2> = mutableSetOf()
        // The name, the unique flag, the columns and their ASC order must all match the CREATE
        // UNIQUE INDEX statement in a, or the table is reported as different.
        _indicesAllCategory.add(n_2.d_2("index_all_category_game_id_position", true,
            listOf("game_id", "position"), listOf("ASC", "ASC")))
        val _infoAllCategory: n_2 = n_2("all_category", _columnsAllCategory,
            _foreignKeysAllCategory, _indicesAllCategory)
        val _existingAllCategory: n_2 = n_2.a(connection, "all_category")
        if (!_infoAllCategory.equals(_existingAllCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |all_category(cz.garrimex.envelope.games.model.entities.AllCategoryEntity).
              | Expected:
              |${_infoAllCategory}
              | Found:
              |${_existingAllCategory}
              """.trimMargin())
        }
        // Both key columns are numbered, game_id 1 and position 2, following PRIMARY
        // KEY(`game_id`, `position`).
        val _columnsMostPlayedCategory: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("game_id",
            n_2.a_2("game_id", "INTEGER", true, 1, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 2, null, 1)))
        val _foreignKeysMostPlayedCategory: MutableSet<n_2.c_2> = mutableSetOf()
        _foreignKeysMostPlayedCategory.add(n_2.c_2("game", "NO ACTION", "NO ACTION",
            listOf("game_id"), listOf("id")))
        // most_played_category has no index in a, so this set stays empty.
        val _indicesMostPlayedCategory: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoMostPlayedCategory: n_2 = n_2("most_played_category",
            _columnsMostPlayedCategory, _foreignKeysMostPlayedCategory,
            _indicesMostPlayedCategory)
        val _existingMostPlayedCategory: n_2 = n_2.a(connection,
            "most_played_category")
        if (!_infoMostPlayedCategory.equals(_existingMostPlayedCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |most_played_category(cz.garrimex.envelope.games.model.entities.MostPlayedCategoryEntity).
              | Expected:
              |${_infoMostPlayedCategory}
              | Found:
              |${_existingMostPlayedCategory}
              """.trimMargin())
        }
        // Same expected shape as most_played_category under a different table name.
        val _columnsNewCategory: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("game_id",
            n_2.a_2("game_id", "INTEGER", true, 1, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 2, null, 1)))
        val _foreignKeysNewCategory: MutableSet<n_2.c_2> = mutableSetOf()
        _foreignKeysNewCategory.add(n_2.c_2("game", "NO ACTION", "NO ACTION",
            listOf("game_id"), listOf("id")))
        val _indicesNewCategory: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoNewCategory: n_2 = n_2("new_category", _columnsNewCategory,
            _foreignKeysNewCategory, _indicesNewCategory)
        val _existingNewCategory: n_2 = n_2.a(connection, "new_category")
        if (!_infoNewCategory.equals(_existingNewCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |new_category(cz.garrimex.envelope.games.model.entities.NewCategoryEntity).
              | Expected:
              |${_infoNewCategory}
              | Found:
              |${_existingNewCategory}
              """.trimMargin())
        }
        // game_id is 1 and position is 0 because favourite_category is keyed on game_id alone.
        val _columnsFavouriteCategory: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("game_id",
            n_2.a_2("game_id", "INTEGER", true, 1, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 0, null, 1)))
        val _foreignKeysFavouriteCategory: MutableSet<n_2.c_2> = mutableSetOf()
        _foreignKeysFavouriteCategory.add(n_2.c_2("game", "NO ACTION", "NO ACTION",
            listOf("game_id"), listOf("id")))
        val _indicesFavouriteCategory: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoFavouriteCategory: n_2 = n_2("favourite_category",
            _columnsFavouriteCategory, _foreignKeysFavouriteCategory,
            _indicesFavouriteCategory)
        val _existingFavouriteCategory: n_2 = n_2.a(connection,
            "favourite_category")
        if (!_infoFavouriteCategory.equals(_existingFavouriteCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favourite_category(cz.garrimex.envelope.games.model.entities.FavouriteCategoryEntity).
              | Expected:
              |${_infoFavouriteCategory}
              | Found:
              |${_existingFavouriteCategory}
              """.trimMargin())
        }
        // Composite key again: game_id 1, position 2, with no extra index.
        val _columnsRecommendedCategory: MutableMap<String, n_2.a_2> =
            mutableMapOf(Pair("game_id", n_2.a_2("game_id", "INTEGER", true, 1, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 2, null, 1)))
        val _foreignKeysRecommendedCategory: MutableSet<n_2.c_2> = mutableSetOf()
        _foreignKeysRecommendedCategory.add(n_2.c_2("game", "NO ACTION", "NO ACTION",
            listOf("game_id"), listOf("id")))
        val _indicesRecommendedCategory: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoRecommendedCategory: n_2 = n_2("recommended_category",
            _columnsRecommendedCategory, _foreignKeysRecommendedCategory,
            _indicesRecommendedCategory)
        val _existingRecommendedCategory: n_2 = n_2.a(connection,
            "recommended_category")
        if (!_infoRecommendedCategory.equals(_existingRecommendedCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |recommended_category(cz.garrimex.envelope.games.model.entities.RecommendedCategoryEntity).
              | Expected:
              |${_infoRecommendedCategory}
              | Found:
              |${_existingRecommendedCategory}
              """.trimMargin())
        }
        // Keyed on position (1) with game_id as 0, plus the unique pair index checked below.
        val _columnsFilteredCategory: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("game_id",
            n_2.a_2("game_id", "INTEGER", true, 0, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 1, null, 1)))
        val _foreignKeysFilteredCategory: MutableSet<n_2.c_2> = mutableSetOf()
        _foreignKeysFilteredCategory.add(n_2.c_2("game", "NO ACTION", "NO ACTION",
            listOf("game_id"), listOf("id")))
        val _indicesFilteredCategory: MutableSet<n_2.d_2> = mutableSetOf()
        _indicesFilteredCategory.add(n_2.d_2("index_filtered_category_game_id_position", true,
            listOf("game_id", "position"), listOf("ASC", "ASC")))
        val _infoFilteredCategory: n_2 = n_2("filtered_category",
            _columnsFilteredCategory, _foreignKeysFilteredCategory,
            _indicesFilteredCategory)
        val _existingFilteredCategory: n_2 = n_2.a(connection,
            "filtered_category")
        if (!_infoFilteredCategory.equals(_existingFilteredCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |filtered_category(cz.garrimex.envelope.games.model.entities.FilteredCategoryEntity).
              | Expected:
              |${_infoFilteredCategory}
              | Found:
              |${_existingFilteredCategory}
              """.trimMargin())
        }
        // search_category follows the same shape as filtered_category, with its own index name.
        val _columnsSearchCategory: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("game_id",
            n_2.a_2("game_id", "INTEGER", true, 0, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 1, null, 1)))
        val _foreignKeysSearchCategory: MutableSet<n_2.c_2> = mutableSetOf()
        _foreignKeysSearchCategory.add(n_2.c_2("game", "NO ACTION", "NO ACTION",
            listOf("game_id"), listOf("id")))
        val _indicesSearchCategory: MutableSet<n_2.d_2> = mutableSetOf()
        _indicesSearchCategory.add(n_2.d_2("index_search_category_game_id_position", true,
            listOf("game_id", "position"), listOf("ASC", "ASC")))
        val _infoSearchCategory: n_2 = n_2("search_category", _columnsSearchCategory,
            _foreignKeysSearchCategory, _indicesSearchCategory)
        val _existingSearchCategory: n_2 = n_2.a(connection, "search_category")
        if (!_infoSearchCategory.equals(_existingSearchCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_category(cz.garrimex.envelope.games.model.entities.SearchCategoryEntity).
              | Expected:
              |${_infoSearchCategory}
              | Found:
              |${_existingSearchCategory}
              """.trimMargin())
        }
        // position carries the default "0" to match DEFAULT 0 in a. Changing that default in a but
        // not here makes the vendor check fail on a freshly created database.
        val _columnsVendor: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("name",
            n_2.a_2("name", "TEXT", true, 0, null, 1)),
            Pair("id", n_2.a_2("id", "INTEGER", true, 1, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 0, "0", 1)))
        val _foreignKeysVendor: MutableSet<n_2.c_2> = mutableSetOf()
        val _indicesVendor: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoVendor: n_2 = n_2("vendor", _columnsVendor, _foreignKeysVendor,
            _indicesVendor)
        val _existingVendor: n_2 = n_2.a(connection, "vendor")
        if (!_infoVendor.equals(_existingVendor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |vendor(cz.garrimex.envelope.games.model.entities.VendorEntity).
              | Expected:
              |${_infoVendor}
              | Found:
              |${_existingVendor}
              """.trimMargin())
        }
        // The single vendor_id column is the whole primary key, and no foreign key to vendor is
        // expected.
        val _columnsCurrentFilters: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("vendor_id",
            n_2.a_2("vendor_id", "INTEGER", true, 1, null, 1)))
        val _foreignKeysCurrentFilters: MutableSet<n_2.c_2> = mutableSetOf()
        val _indicesCurrentFilters: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoCurrentFilters: n_2 = n_2("current_filters", _columnsCurrentFilters,
            _foreignKeysCurrentFilters, _indicesCurrentFilters)
        val _existingCurrentFilters: n_2 = n_2.a(connection,
            "current_filters")
        if (!_infoCurrentFilters.equals(_existingCurrentFilters)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |current_filters(cz.garrimex.envelope.games.model.entities.CurrentFiltersEntity).
              | Expected:
              |${_infoCurrentFilters}
              | Found:
              |${_existingCurrentFilters}
              """.trimMargin())
        }
        // dialog_filters is checked with the same shape as current_filters.
        val _columnsDialogFilters: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("vendor_id",
            n_2.a_2("vendor_id", "INTEGER", true, 1, null, 1)))
        val _foreignKeysDialogFilters: MutableSet<n_2.c_2> = mutableSetOf()
        val _indicesDialogFilters: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoDialogFilters: n_2 = n_2("dialog_filters", _columnsDialogFilters,
            _foreignKeysDialogFilters, _indicesDialogFilters)
        val _existingDialogFilters: n_2 = n_2.a(connection, "dialog_filters")
        if (!_infoDialogFilters.equals(_existingDialogFilters)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |dialog_filters(cz.garrimex.envelope.games.model.entities.DialogFiltersEntity).
              | Expected:
              |${_infoDialogFilters}
              | Found:
              |${_existingDialogFilters}
              """.trimMargin())
        }
        // related_category repeats the position-keyed shape with a unique (game_id, position)
        // index.
        val _columnsRelatedCategory: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("game_id",
            n_2.a_2("game_id", "INTEGER", true, 0, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 1, null, 1)))
        val _foreignKeysRelatedCategory: MutableSet<n_2.c_2> = mutableSetOf()
        _foreignKeysRelatedCategory.add(n_2.c_2("game", "NO ACTION", "NO ACTION",
            listOf("game_id"), listOf("id")))
        val _indicesRelatedCategory: MutableSet<n_2.d_2> = mutableSetOf()
        _indicesRelatedCategory.add(n_2.d_2("index_related_category_game_id_position", true,
            listOf("game_id", "position"), listOf("ASC", "ASC")))
        val _infoRelatedCategory: n_2 = n_2("related_category",
            _columnsRelatedCategory, _foreignKeysRelatedCategory, _indicesRelatedCategory)
        val _existingRelatedCategory: n_2 = n_2.a(connection,
            "related_category")
        if (!_infoRelatedCategory.equals(_existingRelatedCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |related_category(cz.garrimex.envelope.games.model.entities.RelatedCategoryEntity).
              | Expected:
              |${_infoRelatedCategory}
              | Found:
              |${_existingRelatedCategory}
              """.trimMargin())
        }
        // name is the key (1), and timestamp is required but is not part of the key.
        val _columnsSuggestion: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("name",
            n_2.a_2("name", "TEXT", true, 1, null, 1)),
            Pair("timestamp", n_2.a_2("timestamp", "INTEGER", true, 0, null, 1)))
        val _foreignKeysSuggestion: MutableSet<n_2.c_2> = mutableSetOf()
        val _indicesSuggestion: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoSuggestion: n_2 = n_2("suggestion", _columnsSuggestion,
            _foreignKeysSuggestion, _indicesSuggestion)
        val _existingSuggestion: n_2 = n_2.a(connection, "suggestion")
        if (!_infoSuggestion.equals(_existingSuggestion)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |suggestion(cz.garrimex.envelope.games.model.entities.SuggestionEntity).
              | Expected:
              |${_infoSuggestion}
              | Found:
              |${_existingSuggestion}
              """.trimMargin())
        }
        // The variables say LiveDealerCategory, but the table checked is
        // live_dealer_recommendations, the name used in a and b.
        val _columnsLiveDealerCategory: MutableMap<String, n_2.a_2> = mutableMapOf(Pair("game_id",
            n_2.a_2("game_id", "INTEGER", true, 1, null, 1)),
            Pair("position", n_2.a_2("position", "INTEGER", true, 2, null, 1)))
        val _foreignKeysLiveDealerCategory: MutableSet<n_2.c_2> = mutableSetOf()
        _foreignKeysLiveDealerCategory.add(n_2.c_2("game", "NO ACTION", "NO ACTION",
            listOf("game_id"), listOf("id")))
        val _indicesLiveDealerCategory: MutableSet<n_2.d_2> = mutableSetOf()
        val _infoLiveDealerCategory: n_2 = n_2("live_dealer_recommendations",
            _columnsLiveDealerCategory, _foreignKeysLiveDealerCategory,
            _indicesLiveDealerCategory)
        val _existingLiveDealerCategory: n_2 = n_2.a(connection,
            "live_dealer_recommendations")
        if (!_infoLiveDealerCategory.equals(_existingLiveDealerCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |live_dealer_recommendations(cz.garrimex.envelope.games.model.entities.LiveDealerCategoryEntity).
              | Expected:
              |${_infoLiveDealerCategory}
              | Found:
              |${_existingLiveDealerCategory}
              """.trimMargin())
        }
        // Reached only after all fifteen comparisons match, so success carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun clearAllTables() {
    // Names the same fifteen tables as a and b. A table left out of this list keeps its rows when
    // clearAllTables runs.
    super.performClear(true, "game", "banner", "all_category", "most_played_category",
        "new_category", "favourite_category", "recommended_category", "filtered_category",
        "search_category", "vendor", "current_filters", "dialog_filters", "related_category",
        "suggestion", "live_dealer_recommendations")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // Each call builds a new list holding GameDatabaseMigration first and
    // GameDatabaseAutoMigration second.
    val autoMigrations: MutableList<Migration> = mutableListOf()
    autoMigrations.add(GameDatabaseMigration())
    autoMigrations.add(GameDatabaseAutoMigration())
    return autoMigrations
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty: no table here is given a shadow table and no view is listed. The
    // tracker watches the same fifteen tables that a creates.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "game", "banner", "all_category",
        "most_played_category", "new_category", "favourite_category", "recommended_category",
        "filtered_category", "search_category", "vendor", "current_filters", "dialog_filters",
        "related_category", "suggestion", "live_dealer_recommendations")
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Returns a new empty set on each call, so no auto-migration spec class is listed.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  protected override
      fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Holds one entry for each of the nine DAO types, the same nine that the lazy fields build.
    // Each key maps to the list that its implementation's getRequiredConverters returns.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(GameDao::class, GameDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VendorDao::class, VendorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FilterDao::class, FilterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryEntryDao::class, CategoryEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CacheDao::class,
        CacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SuggestionDao::class, SuggestionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BannerDao::class,
        BannerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RelatedDao::class, RelatedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConfigDao::class, ConfigDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns the shared CacheDao from _gameDao, building it on the first call.
   */
  public override fun cacheDao(): CacheDao = _gameDao.value

  /**
   * Returns the shared ConfigDao from _relatedDao.
   */
  public override fun configDao(): ConfigDao = _relatedDao.value

  /**
   * Returns the shared VendorDao held in _categoryDao.
   */
  public override fun drawDao(): VendorDao = _categoryDao.value

  /**
   * Returns the shared CategoryEntryDao.
   */
  public override fun walletDao(): CategoryEntryDao = _categoryEntryDao.value

  /**
   * Returns the shared FilterDao held in _favouriteDao.
   */
  public override fun resultDao(): FilterDao = _favouriteDao.value

  /**
   * Returns the shared GameDao held in _filtersDao.
   */
  public override fun gameDao(): GameDao = _filtersDao.value

  /**
   * Returns the shared BannerDao.
   */
  public override fun ticketDao(): BannerDao = _bannerDao.value

  /**
   * Returns the shared RelatedDao held in _searchDao.
   */
  public override fun betDao(): RelatedDao = _searchDao.value

  /**
   * Returns the shared SuggestionDao.
   */
  public override fun playerDao(): SuggestionDao = _suggestionDao.value
}
