/*
 * Stores and reads report rows in the reports table through Room. Each operation is traced in a
 * Sentry child span when a parent span is active. loadAll emits the full list, newest id first,
 * and emits again whenever the table changes. clearAll, saveAll and upload each run their writes
 * inside one database transaction, so either every change commits or none does. The insertion
 * adapter and the delete statement are built once in the constructor and reused across calls.
 */
package apilogs.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateMethodConverter;
import app.db.DbReport;

import io.reactivex.rxjava3.core.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDaoImpl implements ReportStorage {
  private final RoomDatabase __db;

  // Inserts use OR ABORT: a report whose id already exists makes the insert throw instead of
  // replacing the stored row.
  private final EntityInsertionAdapter<DbReport> __insertionAdapterOfDbReport;

  private final DateMethodConverter __dateMethodConverter = new DateMethodConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReportDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbReport = new EntityInsertionAdapter<DbReport>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `reports` (`id`,`timestamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbReport value) {
        // Column 1 is the id and column 2 the timestamp in epoch milliseconds, matching the order
        // of the INSERT column list.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, __dateMethodConverter.dateToMillis(value.getTimestamp()));
      }
    };
    // Compiled once and handed out by acquire; each caller must release it afterwards so it can be
    // reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reports";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public Flowable<List<DbReport>> loadAll() {
    // Sorted by id, highest first: ids 3, 9 and 5 come back as 9, 5, 3.
    final String _sql = "SELECT * FROM reports ORDER BY reports.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query again and emits a fresh list each time the reports table is invalidated.
    return RxRoom.createFlowable(__db, false, new String[]{"reports"}, new Callable<List<DbReport>>() {
      @Override
      public List<DbReport> call() throws Exception {
        // Sentry child span around the query
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "cz.garrimex.apilogs.database.rx.ReportDaoRx");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<DbReport> _result = new ArrayList<DbReport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbReport _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpTimestamp;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateMethodConverter.millisToDate(_tmp);
            _item = new DbReport(_tmpId,_tmpTimestamp);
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

  @Override
  public void clearAll() {
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "cz.garrimex.apilogs.database.rx.ReportDaoRx");
    } else {
      _span = null;
    }
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marks the transaction for commit. If executeUpdateDelete throws, this step is skipped,
        // endTransaction rolls the delete back and the span status is left unset.
        __db.setTransactionSuccessful();
        if(_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_span != null)
          _span.finish();
      }
    } finally {
      // Released in the outer finally so the shared statement goes back for reuse even when the
      // transaction fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void saveAll(final List<DbReport> reports) {
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "cz.garrimex.apilogs.database.rx.ReportDaoRx");
    } else {
      _span = null;
    }
    __db.beginTransaction();
    try {
      // The inherited default saveAll runs inside this transaction, so any writes it makes commit
      // together or roll back together.
      ReportStorage.DefaultImpls.saveAll(ReportDaoImpl.this, reports);
      __db.setTransactionSuccessful();
      if(_span != null)
        _span.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if(_span != null)
        _span.finish();
    }
  }

  @Override
  public void upload(final List<DbReport> report) {
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "cz.garrimex.apilogs.database.rx.ReportDaoRx");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the list in order. A duplicate id throws, setTransactionSuccessful is skipped, and
      // every row already inserted by this call is rolled back.
      __insertionAdapterOfDbReport.insert(report);
      __db.setTransactionSuccessful();
      if(_span != null)
        _span.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if(_span != null)
        _span.finish();
    }
  }
}
