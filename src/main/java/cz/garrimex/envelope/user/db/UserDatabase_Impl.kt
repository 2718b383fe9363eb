/*
 * Implements the abstract user database for Room. It declares the schema of four tables (user,
 * userinfo, bonus_banner and userflags) and creates them on a fresh file. On every open it turns
 * on foreign-key enforcement and change tracking, and it checks an existing file's schema against
 * the expected column, key and index descriptions. Room drives the delegate returned by
 * createOpenDelegate while opening the file. Each accessor hands out one DAO instance, created
 * lazily and bound to this database; the invalidation tracker, clear routine and converter map all
 * list the same four tables or DAOs.
 */
package cz.garrimex.envelope.user.db

import dao.BonusBannerQueries
import dao.UserFlagsQueries
import dao.UserInfoQueries
import dao.UserQueries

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

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDatabase_Impl : UserDatabase() {
  /**
   * Each DAO is built on first access through Kotlin's lazy, which synchronizes creation by
   * default. Every later call to the matching accessor therefore returns the same instance, and no
   * DAO is constructed until something asks for it.
   */
  private val userDao: Lazy<UserQueries> = lazy {
    createUserDao()
  }

  private val veldaViaDao: Lazy<BonusBannerQueries> = lazy {
    createVeldaViaDao()
  }

  private val userFlagsDao: Lazy<UserFlagsQueries> = lazy {
    createUserFlagsDao()
  }

  private val userInfoDao: Lazy<UserInfoQueries> = lazy {
    createUserInfoDao()
  }

  /**
   * Builds the delegate Room uses while opening the file. The first argument is schema version 1
   * and the next two are identity hashes. The first hash must stay identical to the one written
   * into room_master_table in createAllTables, since both describe the same schema.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "4e8c915ac9dab6b4e2aed040f5970e0e",
        "5a3b0a20f420f718a7709dd94e05b43d") {
      // Runs on a fresh database file. IF NOT EXISTS leaves an already present table untouched
      // instead of failing, and the closing INSERT OR REPLACE rewrites the single master row
      // rather than adding a duplicate.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The user table's id is a plain INTEGER primary key with no AUTOINCREMENT; the timestamps
        // and the isRestricted and complianceTrackingRequired flags are stored as INTEGER NOT
        // NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`firstName` TEXT, `lastName` TEXT, `currencyCode` TEXT, `languageCode` TEXT, `playerId` TEXT NOT NULL, `balance` REAL NOT NULL, `loggedInTimestamp` INTEGER NOT NULL, `token` TEXT NOT NULL, `lastKeepAliveTimestamp` INTEGER NOT NULL, `isRestricted` INTEGER NOT NULL, `complianceTrackingRequired` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // userinfo's primary key is also its foreign key to user.id, so each user has at most one
        // userinfo row. Deleting that user deletes the row too, provided foreign keys are enabled
        // (see onOpen).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `userinfo` (`playerStatus` TEXT NOT NULL, `registrationDate` TEXT, `emailVerified` INTEGER, `paymentVerified` INTEGER, `responsibleGamingVerified` INTEGER, `personalDataVerified` INTEGER, `posPersonalDataVerified` INTEGER, `scanPersonalDataVerified` INTEGER, `lastDepositDate` TEXT, `lastLoginDate` TEXT, `cddVerifiedDate` TEXT, `lastBetDate` TEXT, `userId` INTEGER NOT NULL, `sports` TEXT, `lotteries` TEXT, `games` TEXT, `escratch` TEXT, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bonus_banner` (`gameId` INTEGER, `linkType` TEXT NOT NULL, `source` TEXT NOT NULL, `targetURL` TEXT, `ActionButtonPositiveText` TEXT, `ActionButtonNegativeText` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Same one-row-per-user shape as userinfo: userId is both the primary key and a cascading
        // reference to user.id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `userflags` (`showCalverio` INTEGER NOT NULL, `calverioPoints` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Holds the schema identity hash that Room reads back on later opens to tell whether the
        // stored schema differs from this one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e8c915ac9dab6b4e2aed040f5970e0e')")
      }

      // Drops the four entity tables but leaves room_master_table in place; createAllTables can
      // rebuild them afterwards from the same definitions.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `userinfo`")
        connection.execSQL("DROP TABLE IF EXISTS `bonus_banner`")
        connection.execSQL("DROP TABLE IF EXISTS `userflags`")
      }

      // No extra work runs after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any FTS synchronization triggers before migration steps run.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the on-disk schema table by table, in the order user, userinfo, bonus_banner,
      // userflags. It returns at the first mismatch, so a single failure reports only one table.
      // Room treats a false result as a failed schema check and stops the open with the message.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Each Column takes the name, SQL type, NOT NULL flag, primary-key position (0 means not
        // in the key), default value and origin. For example, firstName is TEXT with false because
        // its DDL has no NOT NULL, while playerId passes true to match TEXT NOT NULL.
        _columnsUser.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("currencyCode", TableInfo.Column("currencyCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("languageCode", TableInfo.Column("languageCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("playerId", TableInfo.Column("playerId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("balance", TableInfo.Column("balance", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("loggedInTimestamp", TableInfo.Column("loggedInTimestamp", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("token", TableInfo.Column("token", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("lastKeepAliveTimestamp", TableInfo.Column("lastKeepAliveTimestamp",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isRestricted", TableInfo.Column("isRestricted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("complianceTrackingRequired",
            TableInfo.Column("complianceTrackingRequired", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // id is the only key column, at position 1, matching PRIMARY KEY(`id`) in createAllTables.
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // user references no table and has no indices, so both sets stay empty; the table read
        // from disk must likewise have none for the two descriptions to compare equal.
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        // read pulls the actual columns, foreign keys and indices of the named table from the
        // connection; equals then compares the whole description with the expected one.
        val _existingUser: TableInfo = read(connection, "user")
        if (!_infoUser.equals(_existingUser)) {
          // trimMargin strips each line up to its leading pipe, giving a message that names the
          // table and its entity class and then prints the expected and found descriptions.
          return RoomOpenDelegate.ValidationResult(false, """
              |user(cz.garrimex.envelope.user.db.entity.UserEntity).
              | Expected:
              |${_infoUser}
              | Found:
              |${_existingUser}
              """.trimMargin())
        }
        val _columnsUserinfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserinfo.put("playerStatus", TableInfo.Column("playerStatus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("registrationDate", TableInfo.Column("registrationDate", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("emailVerified", TableInfo.Column("emailVerified", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("paymentVerified", TableInfo.Column("paymentVerified", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("responsibleGamingVerified",
            TableInfo.Column("responsibleGamingVerified", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("personalDataVerified", TableInfo.Column("personalDataVerified",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("posPersonalDataVerified",
            TableInfo.Column("posPersonalDataVerified", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("scanPersonalDataVerified",
            TableInfo.Column("scanPersonalDataVerified", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("lastDepositDate", TableInfo.Column("lastDepositDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("lastLoginDate", TableInfo.Column("lastLoginDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("cddVerifiedDate", TableInfo.Column("cddVerifiedDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("lastBetDate", TableInfo.Column("lastBetDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // userId is key position 1 here, the same column that the foreign key below points at
        // user.id.
        _columnsUserinfo.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("sports", TableInfo.Column("sports", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("lotteries", TableInfo.Column("lotteries", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("games", TableInfo.Column("games", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("escratch", TableInfo.Column("escratch", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserinfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are the referenced table, on-delete action, on-update action, local
        // columns and referenced columns. They mirror ON DELETE CASCADE and ON UPDATE NO ACTION in
        // the CREATE statement, so both strings must match it exactly.
        _foreignKeysUserinfo.add(TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", listOf("userId"),
            listOf("id")))
        val _indicesUserinfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserinfo: TableInfo = TableInfo("userinfo", _columnsUserinfo, _foreignKeysUserinfo,
            _indicesUserinfo)
        val _existingUserinfo: TableInfo = read(connection, "userinfo")
        if (!_infoUserinfo.equals(_existingUserinfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |userinfo(cz.garrimex.envelope.user.db.entity.UserInfoEntity).
              | Expected:
              |${_infoUserinfo}
              | Found:
              |${_existingUserinfo}
              """.trimMargin())
        }
        // The Kotlin names here use VeldaVia while the table read and compared is bonus_banner;
        // only the string table name takes part in the check.
        val _columnsVeldaVia: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVeldaVia.put("gameId", TableInfo.Column("gameId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVeldaVia.put("linkType", TableInfo.Column("linkType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVeldaVia.put("source", TableInfo.Column("source", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVeldaVia.put("targetURL", TableInfo.Column("targetURL", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Column names are matched exactly as written, including the capitalised
        // ActionButtonPositiveText and ActionButtonNegativeText.
        _columnsVeldaVia.put("ActionButtonPositiveText",
            TableInfo.Column("ActionButtonPositiveText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVeldaVia.put("ActionButtonNegativeText",
            TableInfo.Column("ActionButtonNegativeText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVeldaVia.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVeldaVia: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVeldaVia: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVeldaVia: TableInfo = TableInfo("bonus_banner", _columnsVeldaVia,
            _foreignKeysVeldaVia, _indicesVeldaVia)
        val _existingVeldaVia: TableInfo = read(connection, "bonus_banner")
        if (!_infoVeldaVia.equals(_existingVeldaVia)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |bonus_banner(cz.garrimex.envelope.user.db.entity.VeldaViaEntity).
              | Expected:
              |${_infoVeldaVia}
              | Found:
              |${_existingVeldaVia}
              """.trimMargin())
        }
        val _columnsUserflags: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserflags.put("showCalverio", TableInfo.Column("showCalverio", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserflags.put("calverioPoints", TableInfo.Column("calverioPoints", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserflags.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserflags: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Same cascading reference to user.id as userinfo; a differing action string or column
        // list would make this table fail validation.
        _foreignKeysUserflags.add(TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", listOf("userId"),
            listOf("id")))
        val _indicesUserflags: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserflags: TableInfo = TableInfo("userflags", _columnsUserflags,
            _foreignKeysUserflags, _indicesUserflags)
        val _existingUserflags: TableInfo = read(connection, "userflags")
        if (!_infoUserflags.equals(_existingUserflags)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |userflags(cz.garrimex.envelope.user.db.entity.UserFlagsEntity).
              | Expected:
              |${_infoUserflags}
              | Found:
              |${_existingUserflags}
              """.trimMargin())
        }
        // Reached only when all four tables matched their expected descriptions.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * This schema has no FTS shadow tables and no views, so both maps stay empty. The four listed
   * tables are the ones whose changes Room reports to observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "userinfo",
        "bonus_banner", "userflags")
  }

  /**
   * Deletes the rows of all four tables. Passing true tells Room the schema has foreign keys,
   * which matters because userinfo and userflags reference user.
   */
  public override fun clearAllTables() {
    super.performClear(true, "user", "userinfo", "bonus_banner", "userflags")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so Room
   * can check that the required type converters are supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UserQueries::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BonusBannerQueries::class, VeldaViaDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserFlagsQueries::class, UserFlagsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserInfoQueries::class, UserInfoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * An empty set: this database asks for no auto-migration spec classes.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so Room has no automatic migrations to apply for this schema.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the instance held by the matching lazy field, so the first call
   * constructs the DAO and later calls reuse it.
   */
  public override fun userFlagsDao(): UserFlagsQueries = userFlagsDao.value

  public override fun userDao(): UserQueries = userDao.value

  public override fun userInfoDao(): UserInfoQueries = userInfoDao.value

  public override fun veldaViaDao(): BonusBannerQueries = veldaViaDao.value

  /**
   * These factories are called only from the lazy initializers above; each implementation receives
   * this database.
   */
  private fun createUserFlagsDao(): UserFlagsDao_Impl = UserFlagsDao_Impl(this)

  private fun createUserDao(): UserDao_Impl = UserDao_Impl(this)

  private fun createUserInfoDao(): UserInfoDao_Impl = UserInfoDao_Impl(this)

  private fun createVeldaViaDao(): VeldaViaDao_Impl = VeldaViaDao_Impl(this)
}
