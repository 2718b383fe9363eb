/*
 * Creates, validates and tracks an SQLite schema made of one table, seldaRelUpdate, and lazily
 * supplies the repository that works on it. When the database is opened, the delegate creates the
 * table and a room_master_table row holding the identity hash. It then compares the live table
 * against the expected columns and returns a failed result with both descriptions if they differ.
 * The invalidation tracker watches that same table name, and clearAllTables empties it.
 */
package cz.garrimex.hry.seldarel.db

import androidx.room.InvalidationTracker
import app.seldarel.SeldaRelRepository
import app.seldarel.SeldaRelUpdateRoomDao
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS")
public class SeldaRelDatabase_Impl : SeldaRelDatabase() {
  private val daoLazy: Lazy<SeldaRelRepository> = lazy {
    SeldaRelUpdateRoomDao(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash equals the value createAllTables writes into room_master_table, so the two
    // strings must change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "6b66f567379e8ab844d3af944102523e", "982d35d825808ceb506bf84829bbbc73") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The key spans all three columns, so one id may appear once for each distinct pair of
        // bonus_contest_type and viewed_state, and an exact duplicate row breaks the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seldaRelUpdate` (`id` TEXT NOT NULL, `bonus_contest_type` TEXT NOT NULL, `viewed_state` TEXT NOT NULL, PRIMARY KEY(`id`, `bonus_contest_type`, `viewed_state`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // A fixed row id with INSERT OR REPLACE keeps a single hash row however often this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b66f567379e8ab844d3af944102523e')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `seldaRelUpdate`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // The invalidation tracker is initialised on every open, so observers are notified of
        // writes to seldaRelUpdate.
        this@SeldaRelDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // All three columns are TEXT and not null, with primary-key positions 1 to 3 in the same
        // order as the PRIMARY KEY clause in createAllTables.
        val _columnsSeldaRelUpdate: MutableMap<String, TableInfo.Column> = mutableMapOf("id" to
            TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY), "bonus_contest_type" to
            TableInfo.Column("bonus_contest_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY), "viewed_state" to
            TableInfo.Column("viewed_state", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeldaRelUpdate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeldaRelUpdate: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSeldaRelUpdate: TableInfo = TableInfo("seldaRelUpdate", _columnsSeldaRelUpdate, _foreignKeysSeldaRelUpdate, _indicesSeldaRelUpdate)
        val _existingSeldaRelUpdate: TableInfo = TableInfo.read(connection, "seldaRelUpdate")
        // Any difference from the table read off disk in columns, foreign keys or indices fails
        // validation, and the message shows the expected table info first and the found one after
        // it.
        if (!_infoSeldaRelUpdate.equals(_existingSeldaRelUpdate)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |seldaRelUpdate(app.seldarel.SeldaRelUpdateEntity).
              | Expected:
              |""".trimMargin() + _infoSeldaRelUpdate + """
              |
              | Found:
              |""".trimMargin() + _existingSeldaRelUpdate)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // There are no shadow tables or views, so seldaRelUpdate is the only table tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "seldaRelUpdate")
  }

  public override fun clearAllTables() {
    // Passes false, matching the empty foreign-key set used in validation.
    super.performClear(false, "seldaRelUpdate")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the repository type to the converter classes declared by SeldaRelUpdateRoomDao, turned
    // into KClass values.
    _typeConvertersMap.put(SeldaRelRepository::class,
        SeldaRelUpdateRoomDao.getRequiredConverters().map { it.kotlin })
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared; both collections are empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  /**
   * The first read builds SeldaRelUpdateRoomDao with this database, and later reads return that
   * same instance.
   */
  public override val dao: SeldaRelRepository get() = daoLazy.value
}
