/*
 * Implements the schema lifecycle of the consent database for Room: creating and dropping the
 * single `consents` table, recording an identity hash in room_master_table, and checking on open
 * that the stored table matches the expected columns. The open delegate built here carries table
 * creation, the migration hooks and validation. The invalidation tracker and clearAllTables both
 * target only `consents`. The consent DAO is created lazily once and shared by every consentDao()
 * call, and the type converters it needs are declared per DAO class.
 */
package cz.garrimex.bravovel.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BravoVelDatabase_Impl : BravoVelDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still produce a single
   * ConsentDaoImpl bound to this database.
   */
  private val consentDaoLazy: Lazy<ConsentDao> = lazy {
    ConsentDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash is the one written into room_master_table in createAllTables, which Room
    // compares against when the database is opened.
    val _openDelegate = object : RoomOpenDelegate(1, "73f695501e37b89005775f331d3ae57d", "019a2220f8d234b796f27c234dd564e9") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `consents` (`purpose` TEXT NOT NULL, `status` TEXT NOT NULL, `statusChangedAt` TEXT, PRIMARY KEY(`purpose`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id with INSERT OR REPLACE keeps a single identity row, however often table
        // creation runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73f695501e37b89005775f331d3ae57d')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `consents`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsConsents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type, notNull, primary key position (1 for purpose, 0 for non-key
        // columns), default value and origin; statusChangedAt is the only nullable column.
        _columnsConsents.put("purpose", TableInfo.Column("purpose", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsents.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsents.put("statusChangedAt", TableInfo.Column("statusChangedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConsents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConsents: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoConsents: TableInfo = TableInfo(name = "consents", columns = _columnsConsents, foreignKeys = _foreignKeysConsents, indices = _indicesConsents)
        val _existingConsents: TableInfo = read(connection, "consents")
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // shows both the expected and the found table description.
        if (!_infoConsents.equals(_existingConsents)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |consents(cz.garrimex.bravovel.model.entity.ConsentEntity).
              | Expected:
              |""".trimMargin() + _infoConsents + """
              |
              | Found:
              |""".trimMargin() + _existingConsents)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "consents")
  }

  public override fun clearAllTables() {
    // false tells performClear the table has no foreign keys, matching the empty foreign key set
    // used in validation.
    super.performClear(false, "consents")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ConsentDao::class, ConsentDaoImpl.Converters.converters())
    return _typeConvertersMap
  }

  protected override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun consentDao(): ConsentDao = consentDaoLazy.value
}
