/*
 * Stores and reads banner rows in the `banner` table through Room, grouped by a banner type that a
 * converter turns into a string column. Writes go through a replace-on-conflict insert adapter.
 * Deletes by type go through one shared compiled statement. Reads go through an RxJava Observable
 * that re-queries whenever the banner table changes. Each public method opens a Sentry child span
 * when a current span exists, and each write runs inside a database transaction so a failure part
 * way through rolls back.
 */
package games.db;

import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Observable;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.games.BannerEntity;
import app.games.BannerType2;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDaoImpl extends BannerPresenter {
  // Database that every statement here is compiled against and every transaction is opened on; it
  // is also handed to both adapters so they compile their statements on it.
  private final RoomDatabase __db;

  // Maps BannerType2 to and from the string stored in the type column; it is used both when
  // binding writes and when decoding rows, so the two directions must stay inverse of each other.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<BannerEntity> __upsertionAdapterOfBannerEntity;

  // Compiled once and reused for every delete-by-type; each use must acquire it and release it
  // afterwards so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfPrepareForType;

  public BannerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Writes each banner with INSERT OR REPLACE, so a row that collides with an existing key
    // replaces it instead of failing the batch.
    this.__upsertionAdapterOfBannerEntity = new EntityInsertionAdapter<BannerEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `banner` (`title`,`url`,`button_text`,`button_link`,`code_name`,`position`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BannerEntity entity) {
        // Placeholders 1 to 7 follow the column order in the query above; only the type column has
        // a null branch, so the five string getters are bound without any check.
        statement.bindString(1, entity.getTitle());
        statement.bindString(2, entity.getImgUrl());
        statement.bindString(3, entity.getButtonText());
        statement.bindString(4, entity.getButtonLink());
        statement.bindString(5, entity.getCodeName());
        statement.bindLong(6, entity.getPosition());
        final String _tmp = __converters.bannerTypeToString(entity.getType());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    // The single placeholder is bound to the converted type string each time the statement is
    // acquired.
    this.__preparedStmtOfPrepareForType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM banner WHERE banner.type = ?";
        return _query;
      }
    };
  }

  // No extra converter classes are declared for this DAO, so an empty list is returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void showBanners(List<BannerEntity> banners, BannerType2 type) {
    // The span is a child of whatever Sentry span is current; with none, span$iv stays null and
    // every finish call below is skipped.
    ISpan parentSpan$iv = Sentry.getSpan();
    ISpan span$iv;
    if (parentSpan$iv != null) {
      span$iv = parentSpan$iv.startChild("db.sql.room","cz.garrimex.hry.games.db.BannerDao");
    } else {
      span$iv = null;
    }
    // The inherited implementation runs inside one transaction: if it throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back everything it wrote.
    __db.beginTransaction();
    try {
      super.showBanners(banners, type);
      __db.setTransactionSuccessful();
      if (span$iv != null) {
        span$iv.finish(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (span$iv != null) {
        span$iv.finish();
      }
    }
  }

  @Override
  public void prepareForType(final BannerType2 type) {
    ISpan parentSpan$iv = Sentry.getSpan();
    ISpan span$iv;
    if (parentSpan$iv != null) {
      span$iv = parentSpan$iv.startChild("db.sql.room","cz.garrimex.hry.games.db.BannerDao");
    } else {
      span$iv = null;
    }
      // Binding happens before the transaction opens, and the outer finally returns the shared
      // statement even when the delete throws.
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfPrepareForType.acquire();
      // A null type binds NULL, and because `type = NULL` is never true in SQL, nothing is deleted
      // in that case.
      final String _tmp = __converters.bannerTypeToString(type);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, _tmp);
      }
      try {
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (span$iv != null) {
            span$iv.finish(SpanStatus.OK);
          }
        } finally {
          __db.endTransaction();
          if (span$iv != null) {
            span$iv.finish();
          }
        }
      } finally {
        __preparedStmtOfPrepareForType.release(_stmt);
      }
  }

  @Override
  public Observable<List<BannerEntity>> loadBanners(final BannerType2 type) {
    // Rows come back sorted by position ascending, so stored positions 3, 1, 2 are emitted as 1,
    // 2, 3; a null type binds NULL and matches no rows.
    final String _sql = "SELECT * FROM banner WHERE banner.type = ? ORDER BY banner.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __converters.bannerTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Room re-runs the callable each time the banner table is invalidated, so subscribers get a
    // fresh list after every write; the same bound query is reused across those runs, and the
    // false flag means the read is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"banner"}, new Callable<List<BannerEntity>>() {
      @Override
      public List<BannerEntity> call() throws Exception {
        ISpan parentSpan$iv = Sentry.getSpan();
        ISpan span$iv;
        if (parentSpan$iv != null) {
          span$iv = parentSpan$iv.startChild("db.sql.room","cz.garrimex.hry.games.db.BannerDao");
        } else {
          span$iv = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
          final int _cursorIndexOfButtonLink = CursorUtil.getColumnIndexOrThrow(_cursor, "button_link");
          final int _cursorIndexOfCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "code_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Capacity is set to the row count, so the list does not grow while it is filled.
          final List<BannerEntity> _result = new ArrayList<BannerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BannerEntity _item;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpButtonText;
            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
            final String _tmpButtonLink;
            _tmpButtonLink = _cursor.getString(_cursorIndexOfButtonLink);
            final String _tmpCodeName;
            _tmpCodeName = _cursor.getString(_cursorIndexOfCodeName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final BannerType2 _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __converters.stringToBannerType(_tmp_1);
            // A stored type that the converter maps to null aborts the whole run with an
            // exception, which reaches subscribers as an error; the finally still closes the
            // cursor and ends the span.
            if(_tmpType == null) {
              throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.games.model.entities.BannerType', but it was NULL.");
            } else {
              _item = new BannerEntity(_tmpTitle,_tmpImgUrl,_tmpButtonText,_tmpButtonLink,_tmpCodeName,_tmpPosition,_tmpType);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (span$iv != null) {
            span$iv.finish();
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
  public void displayBanners(List<BannerEntity> banners) {
    ISpan parentSpan$iv = Sentry.getSpan();
    ISpan span$iv;
    if (parentSpan$iv != null) {
      span$iv = parentSpan$iv.startChild("db.sql.room","cz.garrimex.hry.games.db.BannerDao");
    } else {
      span$iv = null;
    }
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure on any banner rolls back the ones
    // already written; an empty list commits nothing.
    __db.beginTransaction();
    try {
      __upsertionAdapterOfBannerEntity.insert(banners);
      __db.setTransactionSuccessful();
      if (span$iv != null) {
        span$iv.finish(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (span$iv != null) {
        span$iv.finish();
      }
    }
  }
}
