package cz.garrimex.maintenance.persistance

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import roomutil.DbUtil
import roomutil.TableSchema
import softinfodao.SoftInfoMessageDao
import sqlite.SqlConnection
import sqlite.SqlExecutor
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SoftInfoMessagesDatabase_Impl : SoftInfoMessagesDatabase() {
  /**
   * Created on first access and then reused. The default lazy is synchronized, so only one DAO
   * instance is ever returned.
   */
  private val softInfoMessageDaoLazy: Lazy<SoftInfoMessageDao> = lazy {
    SoftInfoMessageDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1. The first hash is the same string written into room_master_table below,
    // and the two must change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "762ab26e02072d60b0cb23baede46461", "bf321d7a474291491dc97c87dcb8b957") {
      public override fun a(connection: SqlConnection) {
        // id alone is the primary key, so apiId may repeat across rows. frequency and seen_counter
        // reject nulls.
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `soft_info_message` (`apiId` TEXT NOT NULL, `text` TEXT NOT NULL, `frequency` INTEGER NOT NULL, `seen_counter` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The single row with id 42 is replaced rather than duplicated when this runs again.
        SqlExecutor.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '762ab26e02072d60b0cb23baede46461')")
      }

      public override fun b(connection: SqlConnection) {
        // Removes only soft_info_message and keeps room_master_table.
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `soft_info_message`")
      }

      public override fun f(connection: SqlConnection) {
      }

      public override fun g(connection: SqlConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun h(connection: SqlConnection) {
      }

      public override fun i(connection: SqlConnection) {
        DbUtil.dropFtsSyncTriggers(connection)
      }

      public override fun j(connection: SqlConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSoftInfoMessage: MutableMap<String, TableSchema.Column> = mutableMapOf()
        // Names are compared exactly, so the mixed camelCase and snake_case names must match the
        // CREATE statement. A 0 in the fourth argument marks a column outside the primary key.
        _columnsSoftInfoMessage.put("apiId", TableSchema.Column("apiId", "TEXT", true, 0, null, 1))
        _columnsSoftInfoMessage.put("text", TableSchema.Column("text", "TEXT", true, 0, null, 1))
        _columnsSoftInfoMessage.put("frequency", TableSchema.Column("frequency", "INTEGER", true, 0, null, 1))
        _columnsSoftInfoMessage.put("seen_counter", TableSchema.Column("seen_counter", "INTEGER", true, 0, null, 1))
        // id is declared last but is the only key column, with position 1.
        _columnsSoftInfoMessage.put("id", TableSchema.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysSoftInfoMessage: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesSoftInfoMessage: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoSoftInfoMessage: TableSchema = TableSchema("soft_info_message", _columnsSoftInfoMessage,
            _foreignKeysSoftInfoMessage, _indicesSoftInfoMessage)
        val _existingSoftInfoMessage: TableSchema = TableSchema.read(connection, "soft_info_message")
        // A mismatch in any column, foreign key or index fails validation, and the message reports
        // both the expected and the found schema.
        if (!_infoSoftInfoMessage.equals(_existingSoftInfoMessage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |soft_info_message(cz.garrimex.maintenance.persistance.SoftInfoMessageEntity).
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
    // Invalidation covers only soft_info_message. The shadow-table and view maps are empty.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "soft_info_message")
  }

  public override fun clearAllTables() {
    // Must name every table so that clearing removes all stored messages.
    performClear(false, "soft_info_message")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(SoftInfoMessageDao::class, SoftInfoMessageDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Version 1 has nothing to auto-migrate, so no specs or migrations are supplied.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      setOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = listOf()

  public override fun softInfoMessageDao(): SoftInfoMessageDao = softInfoMessageDaoLazy.value
}
