/*
 * Persists the single user status row of the userstatus table. saveUserStatus writes a
 * UserStatusEntity with INSERT OR REPLACE, clearUserStatus deletes every row, and getUserStatuses
 * returns an Observable that queries again whenever the table changes. The three enum fields are
 * stored as exact constant names through private switch-based mappers, which throw
 * IllegalArgumentException for any value they do not list. Every database call runs inside a child
 * Sentry span when one is active. Both writes run in a transaction that rolls back if the
 * statement throws.
 */
package app.veldavia.db;

import androidx.room.util.DBUtil;

import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Observable;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.userdata.UserStatusEntity;

import cz.garrimex.playerinfo.model.api.CddState;
import cz.garrimex.playerinfo.model.api.PosState;
import cz.garrimex.playerinfo.model.api.Status;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserStatusDaoImpl extends UserStatusDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UserStatusEntity> insertionAdapter;

  // A single compiled DELETE statement is shared between calls. Each use must acquire it and then
  // release it so it can be reused.
  private final SharedSQLiteStatement clearStatement;

  public UserStatusDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserStatusEntity>(database) {
      @Override
      protected void bind(SupportSQLiteStatement statement, UserStatusEntity entity) {
        // Each enum is bound through its mapper. A null enum fails on the switch with a
        // NullPointerException, and a constant with no case throws, in both cases before anything
        // is written.
        statement.bindString(1, statusToString(entity.getStatus()));
        statement.bindString(2, cddStateToString(entity.getCddverification()));
        statement.bindString(3, posStateToString(entity.getPosverification()));
        // Revision is bound to the userId column, and getUserStatuses reads it back from index 3.
        statement.bindLong(4, entity.getRevision());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `userstatus` (`status`,`cddverificationflag`,`posverificationflag`,`userId`) VALUES (?,?,?,?)";
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userstatus";
        return _query;
      }
    };
  }

  @Override
  public Completable clearUserStatus() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Traced as a child span of the currently active Sentry span, if any.
        ISpan _childSpan = null;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _childSpan = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserStatusDao");
        }
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it is returned even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        try {
          UserStatusDaoImpl.this.database.beginTransaction();
          try {
            // The count of deleted rows is ignored, so deleting from an empty table still
            // completes normally.
            _stmt.executeUpdateDelete();
            UserStatusDaoImpl.this.database.setTransactionSuccessful();
            if (_childSpan != null) {
              _childSpan.setStatus(SpanStatus.OK);
            }
            return null;
          } finally {
            UserStatusDaoImpl.this.database.endTransaction();
            if (_childSpan != null) {
              _childSpan.finish();
            }
          }
        } finally {
          clearStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable saveUserStatus(UserStatusEntity status) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        ISpan _childSpan = null;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _childSpan = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserStatusDao");
        }
        // If insert throws, the transaction ends without being marked successful and so rolls
        // back, and the span finishes without an OK status.
        UserStatusDaoImpl.this.database.beginTransaction();
        try {
          insertionAdapter.insert(status);
          UserStatusDaoImpl.this.database.setTransactionSuccessful();
          if (_childSpan != null) {
            _childSpan.setStatus(SpanStatus.OK);
          }
          return null;
        } finally {
          UserStatusDaoImpl.this.database.endTransaction();
          if (_childSpan != null) {
            _childSpan.finish();
          }
        }
      }
    });
  }

  @Override
  public Observable<List<UserStatusEntity>> getUserStatuses() {
    // Here the select order matches the insert order, so indexes 0 to 3 are status,
    // cddverificationflag, posverificationflag and userId. LIMIT 1 gives a list that is empty or
    // holds one element.
    final String _sql = "SELECT `userstatus`.`status` AS `status`, `userstatus`.`cddverificationflag` AS `cddverificationflag`, `userstatus`.`posverificationflag` AS `posverificationflag`, `userstatus`.`userId` AS `userId` FROM userstatus LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits on subscribe and after each change to userstatus. This includes the delete done by
    // clearUserStatus, after which the emission is an empty list.
    return RxRoom.createObservable(database, false, new String[]{"userstatus"}, new Callable<List<UserStatusEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserStatusEntity> call() throws Exception {
        ISpan _childSpan = null;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _childSpan = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserStatusDao");
        }
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<UserStatusEntity> _result = new ArrayList<UserStatusEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserStatusEntity _item;
            final Status _tmpStatus;
            final String _tmp;
            // Stored text goes to the parsers without an isNull check, so a NULL or unlisted value
            // throws while the row is being read.
            _tmp = _cursor.getString(0);
            _tmpStatus = parseStatus(_tmp);
            final CddState _tmpCddVerification;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(1);
            _tmpCddVerification = parseCddState(_tmp_1);
            final PosState _tmpPosVerification;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(2);
            _tmpPosVerification = parsePosState(_tmp_2);
            _item = new UserStatusEntity(_tmpStatus,_tmpCddVerification,_tmpPosVerification);
            final long _tmpRevision;
            _tmpRevision = _cursor.getLong(3);
            _item.setRevision(_tmpRevision);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_childSpan != null) {
            _childSpan.finish();
          }
        }
      }
    });
  }

  // Maps each listed constant to its exact name. These strings must match parseCddState so that a
  // stored value reads back to the same constant.
  private String cddStateToString(CddState input) {
    switch (input) {
      case NOT_AVAILABLE: {
        return "NOT_AVAILABLE";
      }
      case APPROVED: {
        return "APPROVED";
      }
      case REQUIRED: {
        return "REQUIRED";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + input);
      }
    }
  }

  // Matching is exact and case-sensitive: "APPROVED" gives CddState.APPROVED, while "approved" or
  // null throws.
  private CddState parseCddState(String value) {
    switch (value) {
      case "NOT_AVAILABLE": {
        return CddState.NOT_AVAILABLE;
      }
      case "APPROVED": {
        return CddState.APPROVED;
      }
      case "REQUIRED": {
        return CddState.REQUIRED;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Only APPROVED and REQUIRED have cases here; any other PosState constant falls to the default
  // and throws.
  private String posStateToString(PosState input) {
    switch (input) {
      case APPROVED: {
        return "APPROVED";
      }
      case REQUIRED: {
        return "REQUIRED";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + input);
      }
    }
  }

  // This is the inverse of posStateToString and accepts only the two names it writes.
  private PosState parsePosState(String value) {
    switch (value) {
      case "APPROVED": {
        return PosState.APPROVED;
      }
      case "REQUIRED": {
        return PosState.REQUIRED;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Covers five Status constants; a constant without a case here throws when a status is saved.
  private String statusToString(Status input) {
    switch (input) {
      case TEMPORARY: {
        return "TEMPORARY";
      }
      case DISABLED: {
        return "DISABLED";
      }
      case REAL_FULL: {
        return "REAL_FULL";
      }
      case LOTTERY_FULL: {
        return "LOTTERY_FULL";
      }
      case UNKNOWN: {
        return "UNKNOWN";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + input);
      }
    }
  }

  // This is the inverse of statusToString. A stored status name not listed here makes the read
  // throw IllegalArgumentException.
  private Status parseStatus(String value) {
    switch (value) {
      case "TEMPORARY": {
        return Status.TEMPORARY;
      }
      case "DISABLED": {
        return Status.DISABLED;
      }
      case "REAL_FULL": {
        return Status.REAL_FULL;
      }
      case "LOTTERY_FULL": {
        return Status.LOTTERY_FULL;
      }
      case "UNKNOWN": {
        return Status.UNKNOWN;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // No external converter classes are needed, since the private mappers above do the enum
  // conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
