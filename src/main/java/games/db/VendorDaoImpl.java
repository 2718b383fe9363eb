/*
 * Reads and writes three tables, vendor, current_filters and dialog_filters, through Room, giving
 * concrete SQL for the abstract operations of VendorPresenter. Writes go through insertion
 * adapters and shared delete statements built once in the constructor, and each write runs inside
 * a database transaction. When a Sentry span is active on the calling thread, each operation also
 * opens a child span, which is marked OK only after the transaction is flagged successful and is
 * finished in a finally block. The void methods run at once on the caller's thread, while the
 * Completable, Single and Observable methods do nothing until subscribed. The list queries re-run
 * whenever a table they read changes; the name lookup runs once and fails when nothing matches.
 */
package games.db;

import androidx.room.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.games.CurrentFiltersEntity;
import app.games.DialogFiltersEntity;
import app.games.VendorEntity;
import app.games.VendorWithFilter;

import io.sentry.SpanStatus;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of the Vendor DAO.
 */
public final class VendorDaoImpl extends VendorPresenter {

    /**
     * Database that every adapter and statement below is bound to; all transactions begin and end
     * on it.
     */
    private final RoomDatabase db;

    /**
     * Writes whole VendorEntity rows (name, id, position); used only by showVendorsThird.
     */
    private final EntityInsertionAdapter<VendorEntity> vendorInsertionAdapter;

    /**
     * Writes one vendor_id per CurrentFiltersEntity; used only by showVendorsFirst.
     */
    private final EntityInsertionAdapter<CurrentFiltersEntity> currentFilterInsertionAdapter;

    /**
     * Writes one vendor_id per DialogFiltersEntity; used by showVendorsSecond and insertVendor.
     */
    private final EntityInsertionAdapter<DialogFiltersEntity> dialogFilterInsertionAdapter;

    /**
     * Unconditional delete of every vendor row, run by clearThirdVendors.
     */
    private final SharedSQLiteStatement deleteAllVendorsStatement;

    /**
     * Unconditional delete of every current_filters row, run by clearFirstVendors.
     */
    private final SharedSQLiteStatement deleteAllCurrentFiltersStatement;

    /**
     * Unconditional delete of every dialog_filters row, run by clearSecondVendors.
     */
    private final SharedSQLiteStatement deleteAllDialogFiltersStatement;

    /**
     * Deletes the current_filters rows of one vendor id bound to placeholder 1; run by
     * removeVendorById.
     */
    private final SharedSQLiteStatement deleteCurrentFiltersByVendorStatement;

    /**
     * Deletes the dialog_filters rows of one vendor id bound to placeholder 1; run by
     * hideVendorById.
     */
    private final SharedSQLiteStatement deleteDialogFiltersByVendorStatement;

    /**
     * Builds the SQL helpers only; no statement is compiled or run until a method first acquires
     * or inserts through it.
     */
    public VendorDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.vendorInsertionAdapter = new EntityInsertionAdapter<VendorEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final VendorEntity entity) {
                // Bind indexes are 1-based and follow the column order in createQuery, so name, id
                // and position must stay in this order in both places.
                statement.bindString(1, entity.getName());
                statement.bindLong(2, entity.getId());
                statement.bindLong(3, entity.getPosition());
            }

            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that clashes with an existing one on a key or unique
                // constraint replace it instead of failing the insert.
                return "INSERT OR REPLACE INTO `vendor` (`name`,`id`,`position`) VALUES (?,?,?)";
            }
        };
        this.currentFilterInsertionAdapter = new EntityInsertionAdapter<CurrentFiltersEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                final CurrentFiltersEntity entity) {
                // Only the vendor id is stored, so an entity carries nothing else into the table.
                statement.bindLong(1, entity.getVendorId());
            }

            @Override
            protected String createQuery() {
                // As with vendors, a clashing row is replaced rather than rejected, so inserting
                // the same entity twice does not throw.
                return "INSERT OR REPLACE INTO `current_filters` (`vendor_id`) VALUES (?)";
            }
        };
        this.dialogFilterInsertionAdapter = new EntityInsertionAdapter<DialogFiltersEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                final DialogFiltersEntity entity) {
                statement.bindLong(1, entity.getVendorId());
            }

            @Override
            protected String createQuery() {
                // Same replace-on-conflict rule as the current_filters adapter, applied to
                // dialog_filters.
                return "INSERT OR REPLACE INTO `dialog_filters` (`vendor_id`) VALUES (?)";
            }
        };
        // SharedSQLiteStatement hands out one compiled statement at a time and reuses it between
        // calls, so each acquire must be paired with a release.
        this.deleteAllVendorsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM vendor";
                return query;
            }
        };
        this.deleteAllCurrentFiltersStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM current_filters";
                return query;
            }
        };
        this.deleteAllDialogFiltersStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM dialog_filters";
                return query;
            }
        };
        this.deleteCurrentFiltersByVendorStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The concatenated pieces join into a single WHERE on current_filters.vendor_id
                // with one placeholder.
                final String query = "DELETE FROM current_filters WHERE current_filters"
                        + ".vendor_id = ?";
                return query;
            }
        };
        this.deleteDialogFiltersByVendorStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Joins into a single WHERE on dialog_filters.vendor_id with one placeholder,
                // bound by hideVendorById.
                final String query = "DELETE FROM dialog_filters WHERE dialog_filters.vendor_id"
                        + " = ?";
                return query;
            }
        };
    }

    /**
     * No type converters are needed, since every column bound or read here is a string or an int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    /**
     * Runs the superclass implementation inside one transaction, so its database work commits
     * together or, if it throws, is rolled back when endTransaction runs without the success flag.
     */
    @Override
    public final void presentVendorType1(final List<CurrentFiltersEntity> vendors) {
        // Sentry.getSpan returns the span active on this thread or null; a child span is opened
        // only when a parent exists, so every later span call is null-guarded.
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _sentrySpan =
                _parentSpan != null ?
                        _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                        null;
        this.db.beginTransaction();
        try {
            super.presentVendorType1(vendors);
            // The success flag must be set before endTransaction; without it endTransaction rolls
            // back everything done since beginTransaction.
            this.db.setTransactionSuccessful();
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.OK);
            }
        } finally {
            // Runs in finally so the transaction is closed even when the superclass throws, and
            // the span is finished after it.
            this.db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }

    /**
     * Same transactional wrapper as presentVendorType1, around the superclass handling of
     * DialogFiltersEntity lists.
     */
    @Override
    public final void presentVendorType2(final List<DialogFiltersEntity> vendors) {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _sentrySpan =
                _parentSpan != null ?
                        _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                        null;
        this.db.beginTransaction();
        try {
            super.presentVendorType2(vendors);
            this.db.setTransactionSuccessful();
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.OK);
            }
        } finally {
            this.db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }

    /**
     * Same transactional wrapper, around the superclass handling of VendorEntity lists.
     */
    @Override
    public final void presentVendorType3(final List<VendorEntity> vendors) {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _sentrySpan =
                _parentSpan != null ?
                        _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                        null;
        this.db.beginTransaction();
        try {
            super.presentVendorType3(vendors);
            this.db.setTransactionSuccessful();
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.OK);
            }
        } finally {
            this.db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }

    /**
     * Deletes the current_filters rows whose vendor_id equals vendorId; the vendor row itself is
     * left in place. Nothing runs until the Completable is subscribed, and it completes even when
     * no row matched.
     */
    @Override
    public final Completable removeVendorById(final int vendorId) {
        // fromCallable runs the body on the subscribing thread at each subscription, so
        // subscribing twice deletes twice.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _sentrySpan =
                        _parentSpan != null ?
                                _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                                null;
                // The id is bound now, inside the callable, because the shared statement may have
                // been used by another call with another value since it was last released.
                final SupportSQLiteStatement stmt = VendorDaoImpl.this.deleteCurrentFiltersByVendorStatement.acquire();
                stmt.bindLong(1, vendorId);
                try {
                    VendorDaoImpl.this.db.beginTransaction();
                    try {
                        // Returns the number of deleted rows, which is ignored; zero matches is
                        // not an error.
                        stmt.executeUpdateDelete();
                        VendorDaoImpl.this.db.setTransactionSuccessful();
                        if (_sentrySpan != null) {
                            _sentrySpan.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        VendorDaoImpl.this.db.endTransaction();
                        if (_sentrySpan != null) {
                            _sentrySpan.finish();
                        }
                    }
                } finally {
                    // Returns the statement to the shared slot; without this, later acquires would
                    // have to compile fresh statements.
                    VendorDaoImpl.this.deleteCurrentFiltersByVendorStatement.release(stmt);
                }
                return null;
            }
        });
    }

    /**
     * Empties current_filters on the caller's thread. The table's name comes from the statement
     * used, not from the method name.
     */
    @Override
    public final void clearFirstVendors() {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _sentrySpan =
                _parentSpan != null ?
                        _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                        null;
        // Room's check that the caller is not inside a coroutine-based transaction, where a
        // blocking call on this thread could deadlock.
        this.db.assertNotSuspendingTransaction();
        // Acquired outside the try, so release runs only once a statement has been obtained.
        final SupportSQLiteStatement stmt = this.deleteAllCurrentFiltersStatement.acquire();
        try {
            this.db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.OK);
                }
            } finally {
                this.db.endTransaction();
                if (_sentrySpan != null) {
                    _sentrySpan.finish();
                }
            }
        } finally {
            this.deleteAllCurrentFiltersStatement.release(stmt);
        }
    }

    /**
     * Deletes the dialog_filters rows for vendorId when subscribed; vendor and current_filters
     * rows stay. With no matching row it still completes normally.
     */
    @Override
    public final Completable hideVendorById(final int vendorId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _sentrySpan =
                        _parentSpan != null ?
                                _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                                null;
                // Bound per call for the same reason as in removeVendorById: the shared statement
                // keeps no value between uses.
                final SupportSQLiteStatement stmt = VendorDaoImpl.this.deleteDialogFiltersByVendorStatement.acquire();
                stmt.bindLong(1, vendorId);
                try {
                    VendorDaoImpl.this.db.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        VendorDaoImpl.this.db.setTransactionSuccessful();
                        if (_sentrySpan != null) {
                            _sentrySpan.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        VendorDaoImpl.this.db.endTransaction();
                        if (_sentrySpan != null) {
                            _sentrySpan.finish();
                        }
                    }
                } finally {
                    VendorDaoImpl.this.deleteDialogFiltersByVendorStatement.release(stmt);
                }
                return null;
            }
        });
    }

    /**
     * Empties dialog_filters on the caller's thread, using the same acquire, transaction and
     * release order as clearFirstVendors.
     */
    @Override
    public final void clearSecondVendors() {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _sentrySpan =
                _parentSpan != null ?
                        _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                        null;
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteAllDialogFiltersStatement.acquire();
        try {
            this.db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.OK);
                }
            } finally {
                this.db.endTransaction();
                if (_sentrySpan != null) {
                    _sentrySpan.finish();
                }
            }
        } finally {
            this.deleteAllDialogFiltersStatement.release(stmt);
        }
    }

    /**
     * Empties the vendor table only; current_filters and dialog_filters rows are not touched by
     * this statement.
     */
    @Override
    public final void clearThirdVendors() {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _sentrySpan =
                _parentSpan != null ?
                        _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                        null;
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteAllVendorsStatement.acquire();
        try {
            this.db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.OK);
                }
            } finally {
                this.db.endTransaction();
                if (_sentrySpan != null) {
                    _sentrySpan.finish();
                }
            }
        } finally {
            this.deleteAllVendorsStatement.release(stmt);
        }
    }

    /**
     * Emits the vendors that have a current_filters row, and emits again each time vendor or
     * current_filters changes.
     */
    @Override
    public final Observable<List<VendorEntity>> loadVendorsA() {
        // The inner SELECT * yields the vendor columns plus current_filters.vendor_id; the outer
        // query keeps only name, id and position, in that order. The inner join drops vendors
        // without a filter row, so with vendors 1, 2 and 3 and current_filters holding 1 and 3,
        // vendors 1 and 3 are emitted.
        final String _sql = "SELECT `name`, `id`, `position` FROM (SELECT * FROM vendor\n "
                + "       INNER JOIN current_filters ON current_filters.vendor_id = vendor.id\n "
                + "       ORDER BY vendor.position ASC)";
        // Zero arguments: the query has no placeholders. The pooled query object is kept by the
        // callable for every re-run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array is what Room watches; a write to either table re-runs call, while a
        // change to another table emits nothing new.
        return RxRoom.createObservable(this.db, false, new String[] {"vendor",
                "current_filters"}, new Callable<List<VendorEntity>>() {
            @Override
            public List<VendorEntity> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _sentrySpan =
                        _parentSpan != null ?
                                _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                                null;
                // The false flag means the read is not asked to run inside a transaction.
                final Cursor _cursor = DBUtil.query(VendorDaoImpl.this.db, _statement, false, null);
                try {
                    // Fixed indexes are valid because the outer projection lists name, id and
                    // position in exactly this order; changing the SELECT list requires changing
                    // these.
                    final int _cursorIndexOfName = 0;
                    final int _cursorIndexOfId = 1;
                    final int _cursorIndexOfPosition = 2;
                    // Sized from the row count so the list does not grow while filling; an empty
                    // result gives an empty list, not an error.
                    final List<VendorEntity> _result = new ArrayList<VendorEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final VendorEntity _item;
                        _item = new VendorEntity(_tmpName, _tmpId, _tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the span finished even if reading a row throws.
                    _cursor.close();
                    if (_sentrySpan != null) {
                        _sentrySpan.finish();
                    }
                }
            }

            // Returns the pooled query only when the callable itself is garbage-collected, since
            // each re-run of the Observable needs it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits every vendor paired with its dialog filter, or null, re-emitting when vendor or
     * dialog_filters changes.
     */
    @Override
    public final Observable<List<VendorWithFilter>> loadVendorsB() {
        // The LEFT JOIN keeps vendors with no dialog_filters row, giving NULL in vendor_id.
        // Vendors 1 and 2 with only 2 in dialog_filters yield (1, null) and (2, filter 2). A
        // vendor appears once per matching dialog_filters row.
        final String _sql = "SELECT `vendor`.`name` AS `name`, `vendor`.`id` AS `id`, "
                + "`vendor`.`position` AS `position`, `dialog_filters`.`vendor_id` AS "
                + "`vendor_id` FROM vendor\n "
                + "       LEFT JOIN dialog_filters ON dialog_filters.vendor_id = vendor.id\n "
                + "       ORDER BY vendor.position ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(this.db, false, new String[] {
                "vendor", "dialog_filters" }, new Callable<List<VendorWithFilter>>() {
            @Override
            public List<VendorWithFilter> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _sentrySpan =
                        _parentSpan != null ?
                                _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                                null;
                final Cursor _cursor = DBUtil.query(VendorDaoImpl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfName = 0;
                    final int _cursorIndexOfId = 1;
                    final int _cursorIndexOfPosition = 2;
                    // Index 3 is the aliased dialog_filters.vendor_id, fourth in the projection.
                    final int _cursorIndexOfVendorId = 3;
                    final List<VendorWithFilter> _result = new ArrayList<VendorWithFilter>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final VendorEntity _tmpVendorEntity;
                        _tmpVendorEntity = new VendorEntity(_tmpName, _tmpId, _tmpPosition);
                        final DialogFiltersEntity _tmpDialogFiltersEntity;
                        // A NULL vendor_id means the left join found no filter; getInt would
                        // return 0 there, so the null check keeps a missing filter from looking
                        // like vendor id 0.
                        if (!(_cursor.isNull(_cursorIndexOfVendorId))) {
                            final int _tmpVendorId;
                            _tmpVendorId = _cursor.getInt(_cursorIndexOfVendorId);
                            _tmpDialogFiltersEntity = new DialogFiltersEntity(_tmpVendorId);
                        } else {
                            _tmpDialogFiltersEntity = null;
                        }
                        final VendorWithFilter _item;
                        _item = new VendorWithFilter(_tmpVendorEntity, _tmpDialogFiltersEntity);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if (_sentrySpan != null) {
                        _sentrySpan.finish();
                    }
                }
            }

            // Releases the pooled query only once the callable is collected, since each emission
            // reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the vendors that have a dialog_filters row, re-emitting when vendor or dialog_filters
     * changes.
     */
    @Override
    public final Observable<List<VendorEntity>> loadVendorsC() {
        // Same shape as loadVendorsA but joined to dialog_filters; the inner join drops vendors
        // that have no dialog filter.
        final String _sql = "SELECT `name`, `id`, `position` FROM (SELECT * FROM vendor\n "
                + "       INNER JOIN dialog_filters ON dialog_filters.vendor_id = vendor.id\n "
                + "       ORDER BY vendor.position ASC)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(this.db, false, new String[] {"vendor",
                "dialog_filters"}, new Callable<List<VendorEntity>>() {
            @Override
            public List<VendorEntity> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _sentrySpan =
                        _parentSpan != null ?
                                _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                                null;
                final Cursor _cursor = DBUtil.query(VendorDaoImpl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfName = 0;
                    final int _cursorIndexOfId = 1;
                    final int _cursorIndexOfPosition = 2;
                    final List<VendorEntity> _result = new ArrayList<VendorEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final VendorEntity _item;
                        _item = new VendorEntity(_tmpName, _tmpId, _tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if (_sentrySpan != null) {
                        _sentrySpan.finish();
                    }
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up one vendor by name, ignoring letter case; the Single fails with
     * EmptyResultSetException when no row matches.
     */
    @Override
    public final Single<VendorEntity> findVendorByName(final String name) {
        // UPPER on both sides makes the comparison case-insensitive for ASCII letters, so "steam"
        // finds "Steam". LIMIT 1 keeps only the first match when several names differ only in
        // case.
        final String _sql =
                "SELECT * FROM vendor WHERE UPPER(name) = UPPER(?) LIMIT 1 ";
        // One argument slot, filled at index 1 just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The name is bound when findVendorByName is called, not at subscription.
        _statement.bindString(_argIndex, name);
        // createSingle turns the callable's result into the Single's value and an exception into
        // its error.
        return RxRoom.createSingle(new Callable<VendorEntity>() {
            @Override
            public VendorEntity call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _sentrySpan =
                        _parentSpan != null ?
                                _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                                null;
                final Cursor _cursor = DBUtil.query(VendorDaoImpl.this.db, _statement, false, null);
                try {
                    // Columns are looked up by name because SELECT * does not fix their order; a
                    // missing column throws here, before any row is read.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final VendorEntity _result;
                    // moveToFirst is false on an empty result, which leaves the result null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _result = new VendorEntity(_tmpName, _tmpId, _tmpPosition);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so an empty result becomes an error carrying the
                    // SQL text.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if (_sentrySpan != null) {
                        _sentrySpan.finish();
                    }
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts the list of current filters in one transaction, so either every row is written or,
     * on failure, none is.
     */
    @Override
    public final void showVendorsFirst(final List<CurrentFiltersEntity> vendors) {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _sentrySpan =
                _parentSpan != null ?
                        _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                        null;
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The adapter binds and executes its INSERT OR REPLACE once per entity; an empty list
            // runs no insert, but the transaction still opens and commits.
            currentFilterInsertionAdapter.insert(vendors);
            this.db.setTransactionSuccessful();
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.OK);
            }
        } finally {
            this.db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }

    /**
     * Inserts one dialog filter when the Completable is subscribed, replacing any row it clashes
     * with.
     */
    @Override
    public final Completable insertVendor(final DialogFiltersEntity entity) {
        // Each subscription repeats the insert; because of OR REPLACE a repeat does not fail on a
        // conflict.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _sentrySpan =
                        _parentSpan != null ?
                                _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                                null;
                VendorDaoImpl.this.db.beginTransaction();
                try {
                    // Runs inside the transaction begun above, so an exception here rolls the
                    // insert back before the Completable reports the error.
                    VendorDaoImpl.this.dialogFilterInsertionAdapter.insert(entity);
                    VendorDaoImpl.this.db.setTransactionSuccessful();
                    if (_sentrySpan != null) {
                        _sentrySpan.setStatus(SpanStatus.OK);
                    }
                } finally {
                    VendorDaoImpl.this.db.endTransaction();
                    if (_sentrySpan != null) {
                        _sentrySpan.finish();
                    }
                }
                return null;
            }
        });
    }

    /**
     * Inserts the dialog filters in one transaction, on the caller's thread, through the same
     * adapter as insertVendor.
     */
    @Override
    public final void showVendorsSecond(final List<DialogFiltersEntity> vendors) {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _sentrySpan =
                _parentSpan != null ?
                        _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                        null;
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            dialogFilterInsertionAdapter.insert(vendors);
            this.db.setTransactionSuccessful();
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.OK);
            }
        } finally {
            this.db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }

    /**
     * Writes the vendor list in one transaction; an existing row that clashes is replaced by the
     * new name, id and position.
     */
    @Override
    public final void showVendorsThird(final List<VendorEntity> vendors) {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _sentrySpan =
                _parentSpan != null ?
                        _parentSpan.startChild("db.sql.room", "com.example.games.db.VendorDao") :
                        null;
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All rows are written before the success flag is set, so a failure on any entity
            // rolls back the earlier ones too.
            vendorInsertionAdapter.insert(vendors);
            this.db.setTransactionSuccessful();
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.OK);
            }
        } finally {
            this.db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }
}
