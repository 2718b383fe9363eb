/*
 * Stores search suggestions in the Room table suggestion and offers three reactive operations on
 * it: delete every row, insert or replace one row, and stream all rows newest first. Each returned
 * Completable or Observable does no database work until it is subscribed, and then runs its SQL
 * through the shared RoomDatabase field. The two writes run inside a transaction and mark the
 * optional Sentry child span OK only after the transaction is marked successful. The insertion
 * adapter and the delete statement are built once in the constructor and reused on every call.
 */
package games.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.games.SuggestionEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the operations declared by SuggestionPresenter against the database passed to the
 * constructor.
 */
public final class SuggestionDaoImpl extends SuggestionPresenter {
  private final RoomDatabase __db;

  /**
   * With INSERT OR REPLACE, a new row that breaks a uniqueness constraint replaces the conflicting
   * row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<SuggestionEntity> __insertionAdapterOfSuggestionEntity;

  /**
   * Compiled once and lent out through acquire and release, so repeated clears reuse one statement
   * object.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSuggestions;

  public SuggestionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuggestionEntity = new EntityInsertionAdapter<SuggestionEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `suggestion` (`name`,`timestamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SuggestionEntity value) {
        // Placeholders are 1-based and follow the column list in the INSERT: name is 1 and
        // timestamp is 2.
        stmt.bindString(1, value.getName());
        stmt.bindLong(2, value.getTimestamp());
      }
    };
    this.__preparedStmtOfClearSuggestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM suggestion";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the columns are a string and a long, which are bound and read
   * directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable clearSuggestions() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Trace the DAO call as a child of the current Sentry span, if there is one.
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _span = null;
        if(_sentrySpan != null) {
          _span = _sentrySpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.SuggestionDao");
        }
        // Acquired before the outer try, so the release in its finally runs only for a statement
        // that was actually obtained, even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSuggestions.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction makes it commit. If executeUpdateDelete
            // throws, endTransaction rolls back and the span status stays unset.
            __db.setTransactionSuccessful();
            if(_span != null) {
              _span.setStatus(SpanStatus.OK);
            }
            // Completable.fromCallable ignores the returned value and signals completion once call
            // returns.
            return null;
          } finally {
            __db.endTransaction();
            if(_span != null) {
              _span.finish();
            }
          }
        } finally {
          __preparedStmtOfClearSuggestions.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<SuggestionEntity>> loadSuggestions() {
    final String _sql = "SELECT `suggestion`.`name` AS `name`, `suggestion`.`timestamp` AS `timestamp` FROM suggestion ORDER BY suggestion.timestamp DESC";
    // Zero arguments because the SQL has no placeholders. The pooled query stays alive for as long
    // as the callable does, since the Observable may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Observable re-runs the query whenever the suggestion table changes, so clearSuggestions
    // and addSuggestion both cause a new list to be emitted.
    return RxRoom.createObservable(__db, false, new String[]{"suggestion"}, new Callable<List<SuggestionEntity>>() {
      @Override
      public List<SuggestionEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _span = null;
        if(_sentrySpan != null) {
          _span = _sentrySpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.SuggestionDao");
        }
        // Reads without a transaction. The finally block closes the cursor even when reading a row
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed indices are valid because the SELECT lists name and then timestamp.
          final int _cursorIndexOfName = 0;
          final int _cursorIndexOfTimestamp = 1;
          // Sized from the row count. An empty table yields an empty list, not null.
          final List<SuggestionEntity> _result = new ArrayList<SuggestionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SuggestionEntity _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new SuggestionEntity(_tmpName,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if(_span != null) {
            _span.finish();
          }
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable addSuggestion(final SuggestionEntity suggestion) {
    // The insert runs inside its own transaction, and the entity captured from the parameter is
    // bound only when the Completable is subscribed.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _span = null;
        if(_sentrySpan != null) {
          _span = _sentrySpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.SuggestionDao");
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfSuggestionEntity.insert(suggestion);
          __db.setTransactionSuccessful();
          if(_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return null;
        } finally {
          __db.endTransaction();
          if(_span != null) {
            _span.finish();
          }
        }
      }
    });
  }
}
