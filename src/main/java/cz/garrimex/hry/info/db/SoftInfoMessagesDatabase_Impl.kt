/*
 * Implements a Room database with one table, SoftInfoMessageEntity, at schema version 1. The open
 * delegate creates the table and a room_master_table row holding the identity hash, and drops only
 * the entity table when the database is recreated destructively. It starts invalidation tracking
 * on open, removes FTS sync triggers before migrating, and checks the live schema against the
 * expected columns. The DAO is built lazily on first request and shared after that, and no
 * auto-migrations are supplied.
 */
package cz.garrimex.hry.info.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.softinfo.SoftInfoMessageDao
import app.softinfo.SoftInfoMessageDaoImpl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SoftInfoMessagesDatabase_Impl : SoftInfoMessagesDatabase() {
  /**
   * Built once, on the first softInfoMessageDao call, with this database passed in; later calls
   * get the same instance.
   */
  private val softInfoMessageDaoLazy: Lazy<SoftInfoMessageDao> = lazy {
    SoftInfoMessageDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1. The first hash string must equal the one that createAllTables writes into
    // room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "762ab26e02072d60b0cb23baede46461", "bf19bec10fb055edc3fc6ae50ca6aaab") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id alone is the primary key, so there is one row per message id. Both columns reject
        // nulls.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SoftInfoMessageEntity` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 is the single slot for the identity hash, and INSERT OR REPLACE overwrites it
        // when the statement runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '762ab26e02072d60b0cb23baede46461')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Removes only SoftInfoMessageEntity and keeps room_master_table.
        connection.execSQL("DROP TABLE IF EXISTS `SoftInfoMessageEntity`")
      }

      // Nothing more is done after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection so table invalidation works once the database
        // is open.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before migrations and removes any FTS sync triggers found on the connection.
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSoftInfoMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Names are compared exactly, so they must match the CREATE statement. A 0 in the fourth
        // argument marks a column outside the primary key.
        // id is the only key column, with position 1.
        _columnsSoftInfoMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsSoftInfoMessage.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        val _foreignKeysSoftInfoMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSoftInfoMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSoftInfoMessage: TableInfo = TableInfo("SoftInfoMessageEntity", _columnsSoftInfoMessage,
            _foreignKeysSoftInfoMessage, _indicesSoftInfoMessage)
        // Reads the table's actual columns, foreign keys and indices from the open connection.
        val _existingSoftInfoMessage: TableInfo = TableInfo.read(connection, "SoftInfoMessageEntity")
        // Any difference fails validation, such as a changed type, nullability or key position, or
        // an extra or missing column. The message lists the expected schema and then the one
        // found.
        if (!_infoSoftInfoMessage.equals(_existingSoftInfoMessage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SoftInfoMessageEntity(app.softinfo.SoftInfoMessageEntity).
              | Expected:
              |""".trimMargin() + _infoSoftInfoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingSoftInfoMessage)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Invalidation covers only SoftInfoMessageEntity. The shadow-table and view maps are empty.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SoftInfoMessageEntity")
  }

  public override fun clearAllTables() {
    // Deletes all rows from SoftInfoMessageEntity. room_master_table is not listed, so the
    // identity hash stays.
    performClear(false, "SoftInfoMessageEntity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // Maps the DAO to the converter classes it reports, turning each Java class into a KClass with
    // .kotlin.
    _typeConvertersMap.put(SoftInfoMessageDao::class, SoftInfoMessageDaoImpl.getRequiredConverters().map { it.kotlin })
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      setOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = listOf()

  /**
   * Returns the single lazily built DAO.
   */
  public override fun softInfoMessageDao(): SoftInfoMessageDao = softInfoMessageDaoLazy.value
}
