/*
 * Defines the concrete Room database for the user tables: it creates, drops and checks the five
 * tables `user`, `userinfo`, `bonus_banner`, `userflags` and `userstatus`, and hands out one
 * lazily built DAO per table. Room calls createOpenHelper once and routes SQLite lifecycle events
 * (create, open, migrate, validate) through the anonymous delegate, which keeps the tables, the
 * foreign keys and the identity-hash row consistent. The three child tables (`userinfo`,
 * `userflags`, `userstatus`) are keyed by `userId`, which references `user`.`id` with cascading
 * delete, so removing a user row removes its dependent rows. The DAO getters share this instance's
 * monitor and cache each DAO in a volatile field, so every caller receives the same DAO object.
 */
package cz.garrimex.hry.user.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.veldavia.db.BannerDao;
import app.veldavia.db.VeldaViaRoomDao;
import app.veldavia.db.PromoBannerDao;
import app.veldavia.db.UserDao;
import app.veldavia.db.UserDaoImpl;
import app.veldavia.db.UserFlagsDaoImpl;
import app.veldavia.db.UserInfoDao;
import app.veldavia.db.UserInfoDaoImpl;
import app.veldavia.db.UserStatusDao;
import app.veldavia.db.UserStatusDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Cached DAO instances; each starts null and is set once inside a synchronized block, and
     * volatile makes that write visible to the unsynchronized fast-path read in the getters.
     */
    private volatile BannerDao veldaViaDao;
    private volatile UserDao userDao;
    private volatile UserInfoDao userInfoDao;
    private volatile PromoBannerDao userFlagsDao;
    private volatile UserStatusDao userStatusDao;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no shadow (FTS) tables and no views; only the
        // five plain table names below are observed for change notifications.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // This list must name every table the DAOs query, otherwise observers of a missing table
        // would never be told of writes to it.
        return new InvalidationTracker(this, hashMap, hashMap2, "user", "userinfo", "bonus_banner", "userflags", "userstatus");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 passed to the delegate is the schema version; opening a file stored at another
        // version makes Room look for a Migration, since getAutoMigrations supplies none.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // `id` is the only primary key, so the table holds at most one row per id; the
                // nullable name, currency and language columns are the only ones that may be left
                // empty.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user` (`firstName` TEXT, `lastName` TEXT, `currencyCode` TEXT, `languageCode` TEXT, `playerId` TEXT NOT NULL, `balance` REAL NOT NULL, `loggedInTimestamp` INTEGER NOT NULL, `token` TEXT NOT NULL, `lastKeepAliveTimestamp` INTEGER NOT NULL, `isRestricted` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // `userId` is both primary key and foreign key, so each user has at most one info
                // row, and ON DELETE CASCADE removes it when its `user` row goes; this only works
                // once foreign_keys is switched on in onOpen.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `userinfo` (`playerStatus` TEXT NOT NULL, `playerId` TEXT, `registrationDate` TEXT, `emailVerified` INTEGER, `paymentVerified` INTEGER, `responsibleGamingVerified` INTEGER, `personalDataVerified` INTEGER, `posPersonalDataVerified` INTEGER, `scanPersonalDataVerified` INTEGER, `lastDepositDate` TEXT, `lastLoginDate` TEXT, `cddVerifiedDate` TEXT, `lastBetDate` TEXT, `userId` INTEGER NOT NULL, `sports` TEXT, `lotteries` TEXT, `games` TEXT, `escratch` TEXT, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `bonus_banner` (`gameId` INTEGER, `linkType` TEXT NOT NULL, `source` TEXT NOT NULL, `targetURL` TEXT, `ActionButtonPositiveText` TEXT, `ActionButtonNegativeText` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `userflags` (`showCalverio` INTEGER NOT NULL, `calverioPoints` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `userstatus` (`status` TEXT NOT NULL, `cddverificationflag` TEXT NOT NULL, `posverificationflag` TEXT NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Room stores the schema identity hash in a single fixed-key row; INSERT OR
                // REPLACE overwrites that row rather than adding a second one, and Room compares
                // it with the hash given to RoomOpenHelper on every open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2cb07376f38a76333bf9a1d07185bfc4')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Used for destructive migration: all five tables are dropped, and IF EXISTS keeps
                // this from failing when a table was never created.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `userinfo`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `bonus_banner`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `userflags`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `userstatus`");
                // Registered callbacks are told of the destructive migration only after every drop
                // has run, so they see an empty schema.
                List list = UserDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs after createAllTables on a fresh file; a null callback list just means none
                // were registered.
                List list = UserDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is assigned before the tracker is initialized, because the tracker
                // works on this same connection.
                UserDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // Sets up the triggers and tracking table that feed InvalidationTracker; this has
                // to run before callbacks' onOpen so their queries are already tracked.
                UserDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = UserDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Nothing to restore after migration, because this schema declares no FTS tables whose
            // sync triggers would need recreating.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any FTS content-sync triggers left in the file so a migration can alter
                // tables without those triggers firing.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each table is checked by building the expected TableInfo and comparing it with
                // what TableInfo.read finds in the file; the first mismatch stops validation and
                // Room then reports the migration as broken.
                HashMap hashMap = new HashMap(11);
                hashMap.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                hashMap.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                hashMap.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
                hashMap.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, 1));
                hashMap.put("playerId", new TableInfo.Column("playerId", "TEXT", true, 0, null, 1));
                hashMap.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, 1));
                hashMap.put("loggedInTimestamp", new TableInfo.Column("loggedInTimestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                hashMap.put("lastKeepAliveTimestamp", new TableInfo.Column("lastKeepAliveTimestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("isRestricted", new TableInfo.Column("isRestricted", "INTEGER", true, 0, null, 1));
                // Primary-key position 1 marks `id` as the first (and here only) key column; every
                // other column uses 0, meaning not part of the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // The two empty sets say the entity expects no foreign keys and no indices on
                // `user`, so an extra index in the file would also count as a mismatch.
                TableInfo tableInfo = new TableInfo("user", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "user");
                if (!tableInfo.equals(read)) {
                    // The message prints expected and found layouts side by side, which is what a
                    // maintainer compares when a migration leaves a column with the wrong type or
                    // nullability.
                    return new RoomOpenHelper.ValidationResult(false, "user(cz.garrimex.hry.user.db.entity.UserEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(18);
                hashMap2.put("playerStatus", new TableInfo.Column("playerStatus", "TEXT", true, 0, null, 1));
                hashMap2.put("playerId", new TableInfo.Column("playerId", "TEXT", false, 0, null, 1));
                hashMap2.put("registrationDate", new TableInfo.Column("registrationDate", "TEXT", false, 0, null, 1));
                hashMap2.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", false, 0, null, 1));
                hashMap2.put("paymentVerified", new TableInfo.Column("paymentVerified", "INTEGER", false, 0, null, 1));
                hashMap2.put("responsibleGamingVerified", new TableInfo.Column("responsibleGamingVerified", "INTEGER", false, 0, null, 1));
                hashMap2.put("personalDataVerified", new TableInfo.Column("personalDataVerified", "INTEGER", false, 0, null, 1));
                hashMap2.put("posPersonalDataVerified", new TableInfo.Column("posPersonalDataVerified", "INTEGER", false, 0, null, 1));
                hashMap2.put("scanPersonalDataVerified", new TableInfo.Column("scanPersonalDataVerified", "INTEGER", false, 0, null, 1));
                hashMap2.put("lastDepositDate", new TableInfo.Column("lastDepositDate", "TEXT", false, 0, null, 1));
                hashMap2.put("lastLoginDate", new TableInfo.Column("lastLoginDate", "TEXT", false, 0, null, 1));
                hashMap2.put("cddVerifiedDate", new TableInfo.Column("cddVerifiedDate", "TEXT", false, 0, null, 1));
                hashMap2.put("lastBetDate", new TableInfo.Column("lastBetDate", "TEXT", false, 0, null, 1));
                // notNull true and key position 1 for `userId` must match the PRIMARY
                // KEY(`userId`) clause in createAllTables, or every open of a correct file would
                // fail validation.
                hashMap2.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                hashMap2.put("sports", new TableInfo.Column("sports", "TEXT", false, 0, null, 1));
                hashMap2.put("lotteries", new TableInfo.Column("lotteries", "TEXT", false, 0, null, 1));
                hashMap2.put("games", new TableInfo.Column("games", "TEXT", false, 0, null, 1));
                hashMap2.put("escratch", new TableInfo.Column("escratch", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(1);
                // Argument order is referenced table, on-delete action, on-update action, child
                // columns, parent columns; swapping CASCADE and NO ACTION here would not match the
                // CREATE statement.
                hashSet.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
                TableInfo tableInfo2 = new TableInfo("userinfo", hashMap2, hashSet, new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "userinfo");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "userinfo(cz.garrimex.hry.user.db.entity.UserInfoEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(7);
                hashMap3.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, 1));
                hashMap3.put("linkType", new TableInfo.Column("linkType", "TEXT", true, 0, null, 1));
                hashMap3.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
                hashMap3.put("targetURL", new TableInfo.Column("targetURL", "TEXT", false, 0, null, 1));
                hashMap3.put("ActionButtonPositiveText", new TableInfo.Column("ActionButtonPositiveText", "TEXT", false, 0, null, 1));
                hashMap3.put("ActionButtonNegativeText", new TableInfo.Column("ActionButtonNegativeText", "TEXT", false, 0, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // `bonus_banner` has no foreign key, so its rows survive when users are deleted.
                TableInfo tableInfo3 = new TableInfo("bonus_banner", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "bonus_banner");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "bonus_banner(cz.garrimex.hry.user.db.entity.VeldaViaEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(3);
                hashMap4.put("showCalverio", new TableInfo.Column("showCalverio", "INTEGER", true, 0, null, 1));
                hashMap4.put("calverioPoints", new TableInfo.Column("calverioPoints", "INTEGER", true, 0, null, 1));
                hashMap4.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                HashSet hashSet2 = new HashSet(1);
                // Same cascading link to `user` as `userinfo`, so each user has at most one flags
                // row.
                hashSet2.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
                TableInfo tableInfo4 = new TableInfo("userflags", hashMap4, hashSet2, new HashSet(0));
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "userflags");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "userflags(cz.garrimex.hry.user.db.entity.UserFlagsEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(4);
                hashMap5.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap5.put("cddverificationflag", new TableInfo.Column("cddverificationflag", "TEXT", true, 0, null, 1));
                hashMap5.put("posverificationflag", new TableInfo.Column("posverificationflag", "TEXT", true, 0, null, 1));
                hashMap5.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(1);
                // Same cascading link again; any change to a child table's key must be made in
                // both the CREATE statement and this expected layout.
                hashSet3.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
                TableInfo tableInfo5 = new TableInfo("userstatus", hashMap5, hashSet3, new HashSet(0));
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "userstatus");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "userstatus(cz.garrimex.hry.user.db.entity.UserStatusEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                // Reached only when all five tables matched in turn.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2cb07376f38a76333bf9a1d07185bfc4", "ae437b9251df9bbe4a67a196bc88cf77");
        // The open helper is named after the configured database file, and the RoomOpenHelper
        // built above is its callback, so all lifecycle events go through the delegate.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The factory from the configuration decides which SQLite implementation actually opens
        // the file.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so the map of specs is not consulted.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty set: Room will demand no AutoMigrationSpec instances from the builder.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room checks that every converter class listed for a DAO was supplied to the builder, and
        // fails at build time otherwise.
        HashMap hashMap = new HashMap();
        hashMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        hashMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
        // Each DAO interface is keyed to the converters required by the implementation that its
        // getter creates.
        hashMap.put(BannerDao.class, VeldaViaRoomDao.getRequiredConverters());
        hashMap.put(PromoBannerDao.class, UserFlagsDaoImpl.getRequiredConverters());
        hashMap.put(UserStatusDao.class, UserStatusDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override // cz.garrimex.hry.user.db.UserDatabase
    public UserInfoDao consentDao() {
        UserInfoDao userInfoDao;
        // Fast path without locking once the DAO exists; the volatile read guarantees a fully
        // constructed object.
        if (this.userInfoDao != null) {
            return this.userInfoDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and entering the block.
            if (this.userInfoDao == null) {
                this.userInfoDao = new UserInfoDaoImpl(this);
            }
            // Copied into a local so the method returns the value read while holding the lock.
            userInfoDao = this.userInfoDao;
        }
        return userInfoDao;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database allows it, because the deletes
        // and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign-key checks to commit lets the deletes run in any order inside one
            // transaction without a constraint error midway.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Deleting from `user` first would already cascade to the three child tables; their
            // explicit deletes below still run and also cover rows present while enforcement was
            // off.
            writableDatabase.execSQL("DELETE FROM `user`");
            writableDatabase.execSQL("DELETE FROM `userinfo`");
            writableDatabase.execSQL("DELETE FROM `bonus_banner`");
            writableDatabase.execSQL("DELETE FROM `userflags`");
            writableDatabase.execSQL("DELETE FROM `userstatus`");
            // Without this the endTransaction in finally rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, so a failed delete never leaves it open.
            super.endTransaction();
            // A full WAL checkpoint moves the committed deletes into the main file before VACUUM
            // rewrites it; the cursor is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // cz.garrimex.hry.user.db.UserDatabase
    public PromoBannerDao pinDao() {
        PromoBannerDao promoBannerDao;
        // Same double-checked caching as consentDao, here for the flags DAO.
        if (this.userFlagsDao != null) {
            return this.userFlagsDao;
        }
        synchronized (this) {
            if (this.userFlagsDao == null) {
                // The DAO keeps this database, so it shares the open helper and transaction state
                // with the other DAOs.
                this.userFlagsDao = new UserFlagsDaoImpl(this);
            }
            promoBannerDao = this.userFlagsDao;
        }
        return promoBannerDao;
    }

    @Override // cz.garrimex.hry.user.db.UserDatabase
    public UserStatusDao preferenceDao() {
        UserStatusDao userStatusDao;
        // Same double-checked caching, stored in userStatusDao.
        if (this.userStatusDao != null) {
            return this.userStatusDao;
        }
        synchronized (this) {
            if (this.userStatusDao == null) {
                this.userStatusDao = new UserStatusDaoImpl(this);
            }
            userStatusDao = this.userStatusDao;
        }
        return userStatusDao;
    }

    @Override // cz.garrimex.hry.user.db.UserDatabase
    public UserDao sessionDao() {
        UserDao userDao;
        // Same double-checked caching, stored in userDao.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            userDao = this.userDao;
        }
        return userDao;
    }

    /**
     * Same double-checked lazy creation as the other DAO getters; the result is cached in
     * veldaViaDao.
     */
    @Override // cz.garrimex.hry.user.db.UserDatabase
    public BannerDao userDao() {
        BannerDao bannerDao;
        if (this.veldaViaDao != null) {
            return this.veldaViaDao;
        }
        synchronized (this) {
            if (this.veldaViaDao == null) {
                // Built with this database so the banner DAO shares the same connection and
                // invalidation tracking as the other DAOs.
                this.veldaViaDao = new VeldaViaRoomDao(this);
            }
            bannerDao = this.veldaViaDao;
        }
        return bannerDao;
    }
}
