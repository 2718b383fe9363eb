/*
 * Reads request and response log rows from the logs table through Room and returns them as
 * reactive streams. countSince emits how many rows are newer than a date and emits again whenever
 * the logs table changes. fetchSince reads those rows once and builds each into a DbLog that holds
 * a DbRequest and, when present, a DbResponse. Both methods bind the date as epoch milliseconds
 * through the shared converter. Each query run is wrapped in a Sentry child span when a parent
 * span is active. The pooled query goes back to Room only when its callable is finalized, because
 * the callable may run the same bound statement more than once.
 */
package apilogs.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.converter.DateMethodConverter;
import app.db.DbLog;
import app.db.DbRequest;
import app.db.DbResponse;

import apilogs.HttpMethod;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDaoImpl implements ReportQueries {
  private final RoomDatabase __db;

  // Both queries use this converter: it turns a Date into epoch milliseconds for binding, turns
  // milliseconds back into a Date for each row, and turns stored method text into an HttpMethod.
  private final DateMethodConverter __dateMethodConverter = new DateMethodConverter();

  public LogDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public Flowable<Long> countSince(final Date date) {
    final String _sql = "SELECT COUNT(timestamp) FROM logs WHERE timestamp > ?";
    // Acquires a pooled statement with one argument slot; it is bound once here and reused each
    // time the Flowable runs the query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The comparison is strict, so a row whose stored milliseconds equal the date's milliseconds
    // is not counted.
    _statement.bindLong(_argIndex, __dateMethodConverter.dateToMillis(date));
    // Room runs the callable again and emits a new count each time a write invalidates the logs
    // table.
    return RxRoom.createFlowable(__db, false, new String[]{"logs"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Sentry child span around the query
        final ISpan _parent = Sentry.getSpan();
        // When no parent span is active nothing is traced, so every later use of _span checks for
        // null first.
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "cz.garrimex.apilogs.database.rx.LogDaoRx");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            // COUNT(timestamp) skips rows whose timestamp is NULL, so the value is the number of
            // non-null timestamps above the bound.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even when reading throws, so the span also
          // records a failed run.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when the callable is garbage-collected,
        // because the Flowable may run it again for as long as it is alive.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DbLog>> fetchSince(final Date date) {
    final String _sql = "SELECT * FROM logs WHERE timestamp > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, __dateMethodConverter.dateToMillis(date));
    // Unlike countSince, this runs the query once per subscription and does not watch the table
    // for changes.
    return RxRoom.createSingle(new Callable<List<DbLog>>() {
      @Override
      public List<DbLog> call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "cz.garrimex.apilogs.database.rx.LogDaoRx");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a renamed or missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
          final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "request_url");
          final int _cursorIndexOfRequestMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "request_method");
          final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "request_body");
          final int _cursorIndexOfRequestHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "request_headers");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "response_id");
          final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "response_code");
          final int _cursorIndexOfResponseBody = CursorUtil.getColumnIndexOrThrow(_cursor, "response_body");
          // The list is presized to the row count so it does not have to grow as rows are
          // appended.
          final List<DbLog> _result = new ArrayList<DbLog>(_cursor.getCount());
          // Starting before the first row, moveToNext visits each row exactly once; an empty
          // result gives an empty list, never null.
          while (_cursor.moveToNext()) {
            final DbLog _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Date _tmpTimestamp;
            final long _tmp;
            // The timestamp is read without a null check, so this column is treated as required.
            _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateMethodConverter.millisToDate(_tmp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final DbRequest _tmpRequest;
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfRequestId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfRequestUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfRequestUrl);
            }
            final HttpMethod _tmpMethod;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequestMethod)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRequestMethod);
            }
            // The converter receives the raw text, which is null when the column holds NULL.
            _tmpMethod = __dateMethodConverter.parseMethod(_tmp_1);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfRequestBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfRequestBody);
            }
            final String _tmpHeaders;
            if (_cursor.isNull(_cursorIndexOfRequestHeaders)) {
              _tmpHeaders = null;
            } else {
              _tmpHeaders = _cursor.getString(_cursorIndexOfRequestHeaders);
            }
            _tmpRequest = new DbRequest(_tmpId_1,_tmpUrl,_tmpMethod,_tmpBody,_tmpHeaders);
            final DbResponse _tmpResponse;
            // The response counts as absent only when its id, code and body are all NULL. If any
            // of them has a value, a DbResponse is built, with null for a missing id or body.
            if (!(_cursor.isNull(_cursorIndexOfResponseId) && _cursor.isNull(_cursorIndexOfResponseCode) && _cursor.isNull(_cursorIndexOfResponseBody))) {
              final Long _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfResponseId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getLong(_cursorIndexOfResponseId);
              }
              final int _tmpCode;
              _tmpCode = _cursor.getInt(_cursorIndexOfResponseCode);
              final String _tmpBody_1;
              if (_cursor.isNull(_cursorIndexOfResponseBody)) {
                _tmpBody_1 = null;
              } else {
                _tmpBody_1 = _cursor.getString(_cursorIndexOfResponseBody);
              }
              _tmpResponse = new DbResponse(_tmpId_2,_tmpCode,_tmpBody_1);
            }  else  {
              _tmpResponse = null;
            }
            // Each log keeps its request even when the response is null, so callers must handle a
            // DbLog with no DbResponse.
            _item = new DbLog(_tmpId,_tmpTimestamp,_tmpDuration,_tmpRequest,_tmpResponse);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
