/*
 * Implements a Room database with the single rating table at schema version 1, keyed on the pair
 * id and playerId. The open delegate's single-letter methods create the table and the
 * identity-hash row, drop the table, start invalidation tracking, remove FTS sync triggers, and
 * compare the live schema with the expected one. The DAO is created lazily and reused, and no
 * auto-migrations exist.
 */
package cz.garrimex.hry.rating.data.db

import ratingdao.RatingDao
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import roomutil.DbUtil
import roomutil.TableSchema
import sqlite.SqlConnection
import sqlite.SqlExecutor
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RatingDatabase_Impl : RatingDatabase() {
  /**
   * Created on the first ratingDao call with this database, then returned for every later call.
   */
  private val ratingDaoLazy: Lazy<RatingDao> = lazy {
    RatingDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash must match the identity hash that a inserts into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "f79c51c98345d1bed1bde66041fdd2d8", "a424176f3ed19552b55e61a5276eeb7e") {
      public override fun a(connection: SqlConnection) {
        // The composite key allows one row per id and playerId pair. ("x", "p1") and ("x", "p2")
        // can coexist, but a second ("x", "p1") breaks the key.
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `rating` (`id` TEXT NOT NULL, `playerId` TEXT NOT NULL, PRIMARY KEY(`id`, `playerId`))")
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        SqlExecutor.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f79c51c98345d1bed1bde66041fdd2d8')")
      }

      // Drops only rating; room_master_table and its hash row remain.
      public override fun b(connection: SqlConnection) {
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `rating`")
      }

      public override fun f(connection: SqlConnection) {
      }

      public override fun g(connection: SqlConnection) {
        // Starts invalidation tracking on the opened connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun h(connection: SqlConnection) {
      }

      public override fun i(connection: SqlConnection) {
        DbUtil.dropFtsSyncTriggers(connection)
      }

      public override fun j(connection: SqlConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRating: MutableMap<String, TableSchema.Column> = mutableMapOf()
        _columnsRating.put("id", TableSchema.Column("id", "TEXT", true, 1, null, 1))
        // Key positions 1 and 2 must follow the PRIMARY KEY(id, playerId) order; swapping them
        // would fail validation.
        _columnsRating.put("playerId", TableSchema.Column("playerId", "TEXT", true, 2, null, 1))
        val _foreignKeysRating: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesRating: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoRating: TableSchema = TableSchema("rating", _columnsRating, _foreignKeysRating, _indicesRating)
        val _existingRating: TableSchema = TableSchema.read(connection, "rating")
        // Any mismatch in columns, keys, foreign keys or indices returns false, with the expected
        // and found schemas in the message.
        if (!_infoRating.equals(_existingRating)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |rating(cz.garrimex.hry.rating.data.db.RatingEntity).
              | Expected:
              |""".trimMargin() + _infoRating + """
              |
              | Found:
              |""".trimMargin() + _existingRating)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "rating")
  }

  public override fun clearAllTables() {
    // Empties rating without touching room_master_table.
    performClear(false, "rating")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // Records the converter classes that RatingDaoImpl reports as required for RatingDao.
    _typeConvertersMap.put(RatingDao::class, RatingDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      setOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = listOf()

  public override fun ratingDao(): RatingDao = ratingDaoLazy.value
}
