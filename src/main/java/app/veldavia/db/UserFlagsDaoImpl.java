/*
 * Reads and writes the userflags table in a Room database and returns the results as RxJava types.
 * When a Sentry span is active, each operation is recorded as a child span of it. An insertion
 * adapter built in the constructor writes a UserFlagsEntity with INSERT OR REPLACE inside a
 * transaction. getPromoBanners emits a list of at most one entity and runs its query again
 * whenever userflags changes.
 */
package app.veldavia.db;

import androidx.room.util.DBUtil;

import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.core.Completable;

import app.userdata.UserFlagsEntity;

import io.reactivex.rxjava3.core.Observable;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserFlagsDaoImpl extends PromoBannerDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by each savePromoBanner call.
   */
  private final EntityInsertionAdapter<UserFlagsEntity> __insertionAdapterOfUserFlagsEntity;

  public UserFlagsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserFlagsEntity = new EntityInsertionAdapter<UserFlagsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Replaces a conflicting row instead of failing, so saving both creates and overwrites the
        // flags.
        return "INSERT OR REPLACE INTO `userflags` (`showCalverio`,`calverioPoints`,`userId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserFlagsEntity value) {
        final int _tmp;
        // showCalverio is stored as 1 for true and 0 for false.
        _tmp = value.getShowCalverio() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getCalverioPoints());
        // The revision goes into the userId column, the third placeholder. The reader restores it
        // with setRevision.
        stmt.bindLong(3, value.getRevision());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Observable<List<UserFlagsEntity>> getPromoBanners() {
    final String _sql = "SELECT `userflags`.`showCalverio` AS `showCalverio`, `userflags`.`calverioPoints` AS `calverioPoints`, `userflags`.`userId` AS `userId` FROM userflags LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs again whenever the userflags table is invalidated, so each savePromoBanner
    // produces a new emission of at most one entity.
    return RxRoom.createObservable(__db, false, new String[] {"userflags"}, new Callable<List<UserFlagsEntity>>() {
      @Override
      protected void finalize() {
        // Every re-query reuses this statement, so it is released only when the callable is
        // garbage-collected.
        _statement.release();
      }

      @Override
      public List<UserFlagsEntity> call() throws Exception {
        // child span of the active Sentry span, if tracing is running
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserFlagsDao");

        } else {
          _sentry_span = null;

        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // column positions follow the SELECT list above
          final int _cursorIndexOfShowCalverio = 0;
          final int _cursorIndexOfCalverioPoints = 1;
          final int _cursorIndexOfRevision = 2;
          final List<UserFlagsEntity> _result = new ArrayList<UserFlagsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserFlagsEntity _item;
            final boolean _tmpShowCalverio;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowCalverio);
            // Any nonzero value reads as true, so a stored 1 gives true.
            _tmpShowCalverio = _tmp != 0;
            final int _tmpCalverioPoints;
            _tmpCalverioPoints = _cursor.getInt(_cursorIndexOfCalverioPoints);
            // The constructor takes only the two flag values. The revision from the userId column
            // is set afterwards.
            _item = new UserFlagsEntity(_tmpShowCalverio,_tmpCalverioPoints);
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
  public Completable savePromoBanner(final UserFlagsEntity promoBanner) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserFlagsDao");

        } else {
          _sentry_span = null;

        }
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back. The span is still finished in the finally block, but without an OK status.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserFlagsEntity.insert(promoBanner);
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
}
