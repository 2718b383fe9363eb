/*
 * Reads and writes rows of the user table in a Room database and returns them as RxJava
 * Completable, Observable and Maybe values. When a Sentry span is active, each operation is also
 * recorded as a child span of it. The constructor builds one insertion adapter and three shared
 * update and delete statements, and the write methods reuse them. Each write runs in its own
 * transaction, which commits only if setTransactionSuccessful is reached before endTransaction.
 * Every read uses LIMIT 1: the Observable reads run the query again whenever the user table
 * changes, the Maybe read completes empty when no row exists, and getCachedUserNames runs
 * synchronously on the caller's thread.
 */
package app.veldavia.db;

import androidx.room.util.DBUtil;

import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.core.Completable;

import app.userdata.UserEntity;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDaoImpl extends UserDao {
  /**
   * Database that owns every statement and transaction below; all reads and writes in this class
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole UserEntity as one row. It is built once so that saveUser calls can reuse its
   * compiled statement.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Shared statements are acquired before each use and released after it, so repeated calls reuse
   * one compiled statement. This UPDATE has no WHERE clause, so it sets balance on every row of
   * the user table.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBalance;

  /**
   * Like the balance statement, this has no WHERE clause and sets lastKeepAliveTimestamp on every
   * row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimestamp;

  /**
   * Removes every row of the user table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE replaces the existing row on a key conflict instead of failing, so
        // saveUser both inserts and overwrites. The order of the placeholders fixes the bind
        // indices 1 to 11 used in bind below.
        return "INSERT OR REPLACE INTO `user` (`firstName`,`lastName`,`currencyCode`,`languageCode`,`playerId`,`balance`,`loggedInTimestamp`,`token`,`lastKeepAliveTimestamp`,`isRestricted`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // The four name and code columns accept SQL NULL, so a null getter is bound as NULL
        // instead of being passed to bindString.
        if (value.getFirstName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastName());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrencyCode());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguageCode());
        }
        // Unlike the four columns above, playerId and token are bound with no null branch, so the
        // entity is expected to supply them.
        stmt.bindString(5, value.getPlayerId());
        stmt.bindDouble(6, value.getBalance());
        stmt.bindLong(7, value.getLoggedInTimestamp());
        stmt.bindString(8, value.getToken());
        stmt.bindLong(9, value.getLastKeepAliveTimestamp());
        final int _tmp;
        // isRestricted is stored as an integer, 1 for true and 0 for false. The readers below turn
        // any nonzero value back into true.
        _tmp = value.isRestricted() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // The revision is written into the id column, the eleventh placeholder. The readers
        // restore it with setRevision after the entity is constructed.
        stmt.bindLong(11, value.getRevision());
      }
    };
    this.__preparedStmtOfUpdateBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET balance = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET lastKeepAliveTimestamp = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a string, number or boolean that is bound
   * directly, with no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable clearUsers() {
    // fromCallable defers the delete until subscription, so nothing is removed if the Completable
    // is never subscribed. Returning null from call() signals completion.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // child span of the active Sentry span, if tracing is running
        final ISpan _sentry_tracer = Sentry.getSpan();
        // With no active span, this stays null and every later span call is skipped; the query
        // runs the same either way.
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserDao");

        } else {
          _sentry_span = null;

        }
        // Takes the shared compiled statement. The outer finally releases it even when the delete
        // or the transaction throws, so the next call can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking the transaction successful before endTransaction is what commits it. If
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
            // back.
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              // The span gets status OK only on this success path. On an exception it is still
              // finished, but with no status set.
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return null;
          }
          finally {
            // endTransaction runs before the span finishes, so the span's duration includes the
            // commit or rollback.
            __db.endTransaction();
            if (_sentry_span != null) {
              _sentry_span.finish();
            }
          }
          }
          finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<Double>> getBalances() {
    final String _sql = "SELECT balance FROM user LIMIT 1";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createObservable runs call() once on subscribe and again each time the user table is
    // invalidated, so each write method here makes it emit a fresh list. The false argument means
    // the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"user"}, new Callable<List<Double>>() {
      @Override
      protected void finalize() {
        // Every re-query reuses this statement, so it cannot be released after a single run. It is
        // released only when the callable is garbage-collected.
        _statement.release();
      }

      @Override
      public List<Double> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserDao");

        } else {
          _sentry_span = null;

        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. Because of LIMIT 1 it holds zero or one balance:
          // for example, [250.0] for a single row and [] for an empty table.
          final List<Double> _result = new ArrayList<Double>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Double _item;
            _item = _cursor.getDouble(0);
            _result.add(_item);
          }
          return _result;
        }
        finally {
          // The cursor is closed before the span finishes, including when reading throws.
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    });
  }

  @Override
  public Observable<List<String>> getUserNames() {
    // The list carries the playerId column, at most one value because of LIMIT 1.
    final String _sql = "SELECT playerId FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"user"}, new Callable<List<String>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserDao");

        } else {
          _sentry_span = null;

        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        }
        finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    });
  }

  /**
   * Synchronous counterpart of getUserNames. It runs on the caller's thread and returns the list
   * directly, without observing table changes.
   */
  @Override
  public List<String> getCachedUserNames() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span;
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserDao");

    } else {
      _sentry_span = null;

    }
    final String _sql = "SELECT playerId FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the caller is inside a suspending transaction. The check happens before any cursor
    // is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    }
    finally {
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      // Unlike the observable reads, this statement is used only once, so it is released here
      // right after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Maybe<UserEntity> getUserState() {
    // Selects all eleven columns, with aliases that match the entity fields. The fixed cursor
    // positions below depend on this order.
    final String _sql = "SELECT `user`.`firstName` AS `firstName`, `user`.`lastName` AS `lastName`, `user`.`currencyCode` AS `currencyCode`, `user`.`languageCode` AS `languageCode`, `user`.`playerId` AS `playerId`, `user`.`balance` AS `balance`, `user`.`loggedInTimestamp` AS `loggedInTimestamp`, `user`.`token` AS `token`, `user`.`lastKeepAliveTimestamp` AS `lastKeepAliveTimestamp`, `user`.`isRestricted` AS `isRestricted`, `user`.`id` AS `id` FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable completes empty when call() returns null. So with no row, subscribers get
    // no value rather than an error.
    return Maybe.fromCallable(new Callable<UserEntity>() {
      @Override
      protected void finalize() {
        // Each subscription to the Maybe runs this same statement again, so it is released only
        // when the callable is garbage-collected.
        _statement.release();
      }

      @Override
      public UserEntity call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserDao");

        } else {
          _sentry_span = null;

        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // column positions follow the SELECT list above
          final int _cursorIndexOfFirstName = 0;
          final int _cursorIndexOfLastName = 1;
          final int _cursorIndexOfCurrencyCode = 2;
          final int _cursorIndexOfLanguageCode = 3;
          final int _cursorIndexOfPlayerId = 4;
          final int _cursorIndexOfBalance = 5;
          final int _cursorIndexOfLoggedInTimestamp = 6;
          final int _cursorIndexOfToken = 7;
          final int _cursorIndexOfLastKeepAliveTimestamp = 8;
          final int _cursorIndexOfIsRestricted = 9;
          final int _cursorIndexOfRevision = 10;
          final UserEntity _result;
          // Only the first row is read. moveToFirst returns false on an empty cursor, which leads
          // to the null result below.
          if(_cursor.moveToFirst()) {
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final String _tmpPlayerId;
            // playerId and token are read without an isNull check, which matches how the insert
            // adapter binds them without a null branch.
            _tmpPlayerId = _cursor.getString(_cursorIndexOfPlayerId);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final long _tmpLoggedInTimestamp;
            _tmpLoggedInTimestamp = _cursor.getLong(_cursorIndexOfLoggedInTimestamp);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final long _tmpLastKeepAliveTimestamp;
            _tmpLastKeepAliveTimestamp = _cursor.getLong(_cursorIndexOfLastKeepAliveTimestamp);
            final boolean _tmpIsRestricted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRestricted);
            // Any nonzero integer reads as true: 1 gives true and 0 gives false.
            _tmpIsRestricted = _tmp != 0;
            // The constructor takes ten values. The revision, read from the id column at position
            // 10, is applied afterwards through setRevision.
            _result = new UserEntity(_tmpFirstName,_tmpLastName,_tmpCurrencyCode,_tmpLanguageCode,_tmpPlayerId,_tmpBalance,_tmpLoggedInTimestamp,_tmpToken,_tmpLastKeepAliveTimestamp,_tmpIsRestricted);
            final long _tmpRevision;
            _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
            _result.setRevision(_tmpRevision);
          } else {
            _result = null;
          }
          return _result;
        }
        finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    });
  }

  @Override
  public Observable<List<UserEntity>> getUserList() {
    // Uses the same column list as getUserState, but wraps the result in a list and emits it again
    // on every change to the user table. LIMIT 1 keeps the list at zero or one entity.
    final String _sql = "SELECT `user`.`firstName` AS `firstName`, `user`.`lastName` AS `lastName`, `user`.`currencyCode` AS `currencyCode`, `user`.`languageCode` AS `languageCode`, `user`.`playerId` AS `playerId`, `user`.`balance` AS `balance`, `user`.`loggedInTimestamp` AS `loggedInTimestamp`, `user`.`token` AS `token`, `user`.`lastKeepAliveTimestamp` AS `lastKeepAliveTimestamp`, `user`.`isRestricted` AS `isRestricted`, `user`.`id` AS `id` FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"user"}, new Callable<List<UserEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserEntity> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserDao");

        } else {
          _sentry_span = null;

        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // column positions follow the SELECT list above
          final int _cursorIndexOfFirstName = 0;
          final int _cursorIndexOfLastName = 1;
          final int _cursorIndexOfCurrencyCode = 2;
          final int _cursorIndexOfLanguageCode = 3;
          final int _cursorIndexOfPlayerId = 4;
          final int _cursorIndexOfBalance = 5;
          final int _cursorIndexOfLoggedInTimestamp = 6;
          final int _cursorIndexOfToken = 7;
          final int _cursorIndexOfLastKeepAliveTimestamp = 8;
          final int _cursorIndexOfIsRestricted = 9;
          final int _cursorIndexOfRevision = 10;
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          // Each pass builds one entity the same way getUserState does, including setting the
          // revision after construction.
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final String _tmpPlayerId;
            _tmpPlayerId = _cursor.getString(_cursorIndexOfPlayerId);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final long _tmpLoggedInTimestamp;
            _tmpLoggedInTimestamp = _cursor.getLong(_cursorIndexOfLoggedInTimestamp);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final long _tmpLastKeepAliveTimestamp;
            _tmpLastKeepAliveTimestamp = _cursor.getLong(_cursorIndexOfLastKeepAliveTimestamp);
            final boolean _tmpIsRestricted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRestricted);
            _tmpIsRestricted = _tmp != 0;
            _item = new UserEntity(_tmpFirstName,_tmpLastName,_tmpCurrencyCode,_tmpLanguageCode,_tmpPlayerId,_tmpBalance,_tmpLoggedInTimestamp,_tmpToken,_tmpLastKeepAliveTimestamp,_tmpIsRestricted);
            final long _tmpRevision;
            _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
            _item.setRevision(_tmpRevision);
            _result.add(_item);
          }
          return _result;
        }
        finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    });
  }

  @Override
  public Completable saveUser(final UserEntity user) {
    // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back, so any existing row stays as it was.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserDao");

        } else {
          _sentry_span = null;

        }
        __db.beginTransaction();
        try {
          // The adapter binds the entity's fields in placeholder order and then executes the
          // INSERT OR REPLACE.
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return null;
        }
        finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    });
  }

  @Override
  public Completable updateBalance(final double balance) {
    // Overwrites balance on every row, because the statement has no WHERE clause. On an empty
    // table nothing changes and the Completable still completes normally.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserDao");

        } else {
          _sentry_span = null;

        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalance.acquire();
        // The statement has a single placeholder at index 1, and the balance is bound to it before
        // the transaction begins.
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, balance);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return null;
          }
          finally {
            __db.endTransaction();
            if (_sentry_span != null) {
              _sentry_span.finish();
            }
          }
          }
          finally {
          __preparedStmtOfUpdateBalance.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateTimestamp(final long timestamp) {
    // Same flow as updateBalance, except that it binds the long timestamp into
    // lastKeepAliveTimestamp for every row.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserDao");

        } else {
          _sentry_span = null;

        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimestamp.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        try {
          __db.beginTransaction();
          try {
            // The affected row count returned here is not used, so callers learn only whether the
            // update succeeded or failed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return null;
          }
          finally {
            __db.endTransaction();
            if (_sentry_span != null) {
              _sentry_span.finish();
            }
          }
          }
          finally {
          // Returning the statement here lets later updateTimestamp calls reuse it.
          __preparedStmtOfUpdateTimestamp.release(_stmt);
        }
      }
    });
  }
}
