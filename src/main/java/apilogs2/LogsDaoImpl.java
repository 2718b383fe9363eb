/*
 * Writes and prunes the logs table: an insertion adapter binds a DbLog, its request and optional
 * response into one flat row, and two shared statements delete rows older than a date or all rows.
 * Each write first asserts it is not inside a suspending transaction, then runs in its own
 * transaction. Shared statements are acquired and bound before the transaction and released in an
 * outer finally, so they go back even when the write throws.
 */
package apilogs2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateMethodConverter;
import app.db.DbLog;
import app.db.DbRequest;
import app.db.DbResponse;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room DAO for the logs table. The request and response are stored flat, in the request_ and
 * response_ columns that LogDaoImpl reads back; dates are stored as millis.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogsDaoImpl implements LogsDao {
  private final RoomDatabase __db;

  // Binds one DbLog to the eleven parameters of the INSERT below, in column order.
  private final EntityInsertionAdapter<DbLog> __insertionAdapterOfDbLog;

  private final DateMethodConverter __dateMethodConverter = new DateMethodConverter();

  // Compiled once and handed out by acquire(); each use hands it back with release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LogsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbLog = new EntityInsertionAdapter<DbLog>(__db) {
      // With OR ABORT an id that already exists makes the insert throw, so insertLog's transaction
      // is never marked successful.
      @Override
      protected String createQuery() {
        // A null id lets SQLite assign the next one.
        return "INSERT OR ABORT INTO `logs` (`id`,`timestamp`,`duration`,`request_id`,`request_url`,`request_method`,`request_body`,`request_headers`,`response_id`,`response_code`,`response_body`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, __dateMethodConverter.dateToMillis(value.getTimestamp()));
        stmt.bindLong(3, value.getDuration());
        final DbRequest _tmpRequest = value.getRequest();
        if (_tmpRequest.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpRequest.getId());
        }
        stmt.bindString(5, _tmpRequest.getUrl());
        stmt.bindString(6, __dateMethodConverter.methodToString(_tmpRequest.getMethod()));
        if (_tmpRequest.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpRequest.getBody());
        }
        if (_tmpRequest.getHeaders() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpRequest.getHeaders());
        }
        // A missing response leaves all three response columns NULL.
        final DbResponse _tmpResponse = value.getResponse();
        if (_tmpResponse != null) {
          if (_tmpResponse.getId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpResponse.getId());
          }
          stmt.bindLong(10, _tmpResponse.getCode());
          if (_tmpResponse.getBody() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpResponse.getBody());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM logs WHERE timestamp < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM logs";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void deleteOlderThan(final Date timestamp) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction; the outer finally releases it even when beginning
    // the transaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, __dateMethodConverter.dateToMillis(timestamp));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call the endTransaction in finally rolls the delete back, as happens when
        // executeUpdateDelete throws.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  @Override
  public void insertLog(final DbLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction, so a failed insert leaves no row behind.
      __insertionAdapterOfDbLog.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row, with the same acquire, transaction and release steps as
        // deleteOlderThan.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
