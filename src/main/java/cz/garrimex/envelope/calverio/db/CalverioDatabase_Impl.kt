/*
 * Implements the Room database for one table, CALVERIO_FILTER, holding a non-null text name and an
 * integer id primary key at schema version 1. The open delegate creates or drops that table,
 * stores the identity hash in room_master_table, hands a connection to the invalidation tracker
 * and checks the table on disk against the expected layout. The filter DAO is created on first
 * request and then reused. No auto-migrations are declared.
 */
package cz.garrimex.envelope.calverio.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import dao.BonusomatFilterDao
import kotlin.reflect.KClass

class CalverioDatabase_Impl : CalverioDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so every caller of getCalverioFilterDao gets the same
   * DAO instance, created on the first call.
   */
  private val daoLazy: Lazy<BonusomatFilterDao> = lazy {
    CalverioFilterDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The 1 is the schema version; the first hash string is the one written into room_master_table
    // below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "261f2e4c5a959bacd214e48205ade075", "83ae42c8138ab4065ed0036f8b99eddc") {
      public override fun a(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CALVERIO_FILTER` (`name` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE keeps a single row, so re-running this overwrites
        // the hash rather than adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '261f2e4c5a959bacd214e48205ade075')")
      }

      public override fun b(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `CALVERIO_FILTER`")
      }

      public override fun f(connection: SQLiteConnection) {
      }

      public override fun g(connection: SQLiteConnection) {
        // Hands the connection to the invalidation tracker created by createInvalidationTracker.
        internalInitInvalidationTracker(connection)
      }

      public override fun h(connection: SQLiteConnection) {
      }

      public override fun i(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected table description and compares it with what TableInfo.read finds on
      // the connection. Any difference in columns, foreign keys or indices gives a failed result
      // whose message prints both versions.
      public override fun j(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columnsCalverioFilter: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, type, not-null, primary key position, default value and
        // origin; position 0 keeps name out of the key.
        columnsCalverioFilter.put("name", TableInfo.Column(
            "name", "TEXT", true, 0, null, 1))
        // Position 1 makes id the first and only primary key column, matching PRIMARY KEY(`id`) in
        // the create statement.
        columnsCalverioFilter.put("id", TableInfo.Column(
            "id", "INTEGER", true, 1, null, 1))
        val foreignKeysCalverioFilter: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val indicesCalverioFilter: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoCalverioFilter: TableInfo = TableInfo(
            "CALVERIO_FILTER", columnsCalverioFilter, foreignKeysCalverioFilter, indicesCalverioFilter
            )
        val _existingCalverioFilter: TableInfo = TableInfo.read(connection, "CALVERIO_FILTER")
        if (!_infoCalverioFilter.equals(_existingCalverioFilter)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CALVERIO_FILTER(cz.garrimex.envelope.calverio.db.CalverioFilterEntity).
              | Expected:
              |""".trimMargin() + _infoCalverioFilter + """
              |
              | Found:
              |""".trimMargin() + _existingCalverioFilter)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only CALVERIO_FILTER is observed; the shadow-table and view maps stay empty.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "CALVERIO_FILTER")
  }

  public override fun clearAllTables() {
    // The false tells Room not to handle foreign keys while clearing, which fits the empty foreign
    // key set expected in j.
    super.performClear(false, "CALVERIO_FILTER")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converter list is keyed by the DAO interface and filled from the implementation's own
    // list.
    _typeConvertersMap.put(BonusomatFilterDao::class,
        CalverioFilterDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out
        AutoMigrationSpec>>()
    // Returned empty, as is the migration list below, so no automatic migrations run.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getCalverioFilterDao(): BonusomatFilterDao = daoLazy.value
}
