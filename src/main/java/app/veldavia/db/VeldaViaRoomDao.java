/*
 * Stores and reads banner rows in the bonus_banner table, mapping each row to a VeldaViaEntity
 * whose revision lives in the id column. Every DAO operation returns a deferred Rx type, so no SQL
 * runs until subscription. Each run opens a Sentry child span only when a parent span is active.
 * Writes use a transaction and set the span to OK only after commit. getBanners keeps re-querying
 * when the table changes, while getBannerState reads one row once. Link types pass through
 * BonusValueConverter as strings in both directions.
 */
package app.veldavia.db;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.login.Origin;

import app.userdata.VeldaViaEntity;

import bonus.BonusValueConverter;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
final public class VeldaViaRoomDao extends BannerDao {
  final private RoomDatabase database;

  // Converts link types to and from their stored text; the two directions must agree or stored
  // rows stop reading back.
  final private BonusValueConverter converters = new BonusValueConverter();

  final private EntityInsertionAdapter<VeldaViaEntity> insertionAdapter;

  final private SharedSQLiteStatement deleteAllStatement;

  public VeldaViaRoomDao(final RoomDatabase database) {
    this.database = database;
    // Uses INSERT OR REPLACE, so a row that clashes on a unique key is replaced instead of causing
    // an error.
    this.insertionAdapter = new EntityInsertionAdapter<VeldaViaEntity>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `bonus_banner` (`gameId`,`linkType`,`source`,`targetURL`,`ActionButtonPositiveText`,`ActionButtonNegativeText`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final VeldaViaEntity entity) {
        // A null game id is stored as SQL NULL; otherwise the Integer is unboxed and widened to a
        // long for binding.
        if (entity.getGameId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGameId().intValue());
        }
        final String _tmp = VeldaViaRoomDao.this.converters.toLinkValue(entity.getLinkType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // Source is bound with no null branch, matching the read side, which reads it without an
        // isNull check.
        statement.bindString(3, entity.getSource());
        if (entity.getTargetUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTargetUrl());
        }
        if (entity.getButtonPositiveText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getButtonPositiveText());
        }
        if (entity.getButtonNegativeText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getButtonNegativeText());
        }
        // The entity's revision is written into the id column, the seventh placeholder.
        statement.bindLong(7, entity.getRevision());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes all rows; there is no WHERE clause.
        return "DELETE FROM bonus_banner";
      }
    };
  }

  // No extra converters are required; the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable clearBanners() {
    // fromCallable defers the delete until subscription, and each subscription clears the table
    // again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.user.db.VeldaViaDao");
        } else {
          _span = null;
        }
        // The shared statement is acquired for this run and released in the outer finally, after
        // the transaction ends, even when the delete throws.
        final SupportSQLiteStatement _stmt = VeldaViaRoomDao.this.deleteAllStatement.acquire();
        try {
          VeldaViaRoomDao.this.database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            VeldaViaRoomDao.this.database.setTransactionSuccessful();
            if (_span != null) {
              _span.setStatus(SpanStatus.OK);
            }
          } finally {
            VeldaViaRoomDao.this.database.endTransaction();
            if (_span != null) {
              _span.finish();
            }
          }
        } finally {
          VeldaViaRoomDao.this.deleteAllStatement.release(_stmt);
        }
        // Callable<Void> can only return null; Completable ignores the value and signals
        // completion.
        return null;
      }
    });
  }

  @Override
  public Flowable<List<VeldaViaEntity>> getBanners() {
    // Every column is aliased to its own name, and the reads below use positions 0 to 6 in exactly
    // this order, so a column added or moved here must be matched there.
    final String _sql = "SELECT `bonus_banner`.`gameId` AS `gameId`, `bonus_banner`.`linkType` AS `linkType`, `bonus_banner`.`source` AS `source`, `bonus_banner`.`targetURL` AS `targetURL`, `bonus_banner`.`ActionButtonPositiveText` AS `ActionButtonPositiveText`, `bonus_banner`.`ActionButtonNegativeText` AS `ActionButtonNegativeText`, `bonus_banner`.`id` AS `id` FROM bonus_banner";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom emits a fresh list each time bonus_banner is invalidated, and every run reuses the
    // one pooled query.
    return RxRoom.createFlowable(this.database, false, new String[]{"bonus_banner"}, new Callable<List<VeldaViaEntity>>() {
      @Override
      public List<VeldaViaEntity> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.user.db.VeldaViaDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(VeldaViaRoomDao.this.database, _statement, false, null);
        try {
          final List<VeldaViaEntity> _result = new ArrayList<VeldaViaEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VeldaViaEntity _item;
            final Integer _tmpGameId;
            if (_cursor.isNull(0)) {
              _tmpGameId = null;
            } else {
              // getInt returns a primitive that is boxed into an Integer, so a stored game id of 0
              // stays distinct from a NULL one.
              _tmpGameId = _cursor.getInt(0);
            }
            final Origin _tmpLinkType;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            final Origin _tmp_1 = VeldaViaRoomDao.this.converters.findLinkType(_tmp);
            if (_tmp_1 == null) {
              // A stored link type that converts to null aborts the read with
              // IllegalStateException, which ends the stream with an error.
              throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.lansaro.model.LinkType', but it was NULL.");
            } else {
              _tmpLinkType = _tmp_1;
            }
            final String _tmpSource;
            _tmpSource = _cursor.getString(2);
            final String _tmpTargetUrl;
            if (_cursor.isNull(3)) {
              _tmpTargetUrl = null;
            } else {
              _tmpTargetUrl = _cursor.getString(3);
            }
            final String _tmpButtonPositiveText;
            if (_cursor.isNull(4)) {
              _tmpButtonPositiveText = null;
            } else {
              _tmpButtonPositiveText = _cursor.getString(4);
            }
            final String _tmpButtonNegativeText;
            if (_cursor.isNull(5)) {
              _tmpButtonNegativeText = null;
            } else {
              _tmpButtonNegativeText = _cursor.getString(5);
            }
            _item = new VeldaViaEntity(_tmpGameId,_tmpLinkType,_tmpSource,_tmpTargetUrl,_tmpButtonPositiveText,_tmpButtonNegativeText);
            // The constructor takes six values, so the revision from the id column at position 6
            // is set afterwards.
            _item.setRevision(_cursor.getLong(6));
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
        // The query must outlive each run because the Flowable re-executes it; it goes back to the
        // pool only when this callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<VeldaViaEntity> getBannerState() {
    // Same column list as getBanners but with LIMIT 1, so at most the first row SQLite returns is
    // read.
    final String _sql = "SELECT `bonus_banner`.`gameId` AS `gameId`, `bonus_banner`.`linkType` AS `linkType`, `bonus_banner`.`source` AS `source`, `bonus_banner`.`targetURL` AS `targetURL`, `bonus_banner`.`ActionButtonPositiveText` AS `ActionButtonPositiveText`, `bonus_banner`.`ActionButtonNegativeText` AS `ActionButtonNegativeText`, `bonus_banner`.`id` AS `id` FROM bonus_banner LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getBanners, this is a one-shot Maybe that does not re-run when the table changes.
    return Maybe.fromCallable(new Callable<VeldaViaEntity>() {
      @Override
      public VeldaViaEntity call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.user.db.VeldaViaDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(VeldaViaRoomDao.this.database, _statement, false, null);
        try {
          final VeldaViaEntity _result;
          // On an empty table moveToFirst is false, _result stays null, and Maybe.fromCallable
          // completes without emitting a value.
          if (_cursor.moveToFirst()) {
            final VeldaViaEntity _item;
            final Integer _tmpGameId;
            if (_cursor.isNull(0)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(0);
            }
            final Origin _tmpLinkType;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            final Origin _tmp_1 = VeldaViaRoomDao.this.converters.findLinkType(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.lansaro.model.LinkType', but it was NULL.");
            } else {
              _tmpLinkType = _tmp_1;
            }
            final String _tmpSource;
            _tmpSource = _cursor.getString(2);
            final String _tmpTargetUrl;
            if (_cursor.isNull(3)) {
              _tmpTargetUrl = null;
            } else {
              _tmpTargetUrl = _cursor.getString(3);
            }
            final String _tmpButtonPositiveText;
            if (_cursor.isNull(4)) {
              _tmpButtonPositiveText = null;
            } else {
              _tmpButtonPositiveText = _cursor.getString(4);
            }
            final String _tmpButtonNegativeText;
            if (_cursor.isNull(5)) {
              _tmpButtonNegativeText = null;
            } else {
              _tmpButtonNegativeText = _cursor.getString(5);
            }
            _item = new VeldaViaEntity(_tmpGameId,_tmpLinkType,_tmpSource,_tmpTargetUrl,_tmpButtonPositiveText,_tmpButtonNegativeText);
            _item.setRevision(_cursor.getLong(6));
            _result = _item;
          } else {
            _result = null;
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
        // Released only when this callable is collected, so the Maybe can be subscribed to more
        // than once with the same query.
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertBanner(final VeldaViaEntity entity) {
    // Deferred like clearBanners; each subscription inserts the entity once inside its own
    // transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.user.db.VeldaViaDao");
        } else {
          _span = null;
        }
        VeldaViaRoomDao.this.database.beginTransaction();
        try {
          VeldaViaRoomDao.this.insertionAdapter.insert(entity);
          VeldaViaRoomDao.this.database.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
        } finally {
          VeldaViaRoomDao.this.database.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
        return null;
      }
    });
  }
}
