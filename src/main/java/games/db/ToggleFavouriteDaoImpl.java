/*
 * Keeps favourite games and their ordering position in the favourite_category table. It offers
 * reactive operations to remove one game by id, insert or replace several at once, and read them
 * all sorted by ascending position. Each returned Completable or Single defers its SQL until it is
 * subscribed, and then runs inside a transaction on the shared RoomDatabase, including the read.
 * The Sentry child span is set OK right after the transaction is marked successful. The insertion
 * adapter and the parameterised delete are created once in the constructor and reused.
 */
package games.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.games.FavouriteCategoryEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the operations declared by FavouritesManager on the database given to the
 * constructor.
 */
public final class ToggleFavouriteDaoImpl extends FavouritesManager {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavouriteCategoryEntity> __insertionAdapterOfFavouriteCategoryEntity;

  /**
   * Shared statement with one placeholder for game_id. Because the object is shared, binding and
   * executing must both happen between acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveFavourite;

  public ToggleFavouriteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteCategoryEntity = new EntityInsertionAdapter<FavouriteCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // A favourite that breaks a uniqueness constraint replaces the stored row, for example to
        // update its position, instead of failing.
        return "INSERT OR REPLACE INTO `favourite_category` (`game_id`,`position`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final FavouriteCategoryEntity value) {
        // Both int getters are widened to long for binding, with game_id at index 1 and position
        // at index 2.
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getPosition());
      }
    };
    this.__preparedStmtOfRemoveFavourite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favourite_category WHERE favourite_category.game_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable removeFavourite(final int gameId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Trace the DAO call as a child of the current Sentry span, if there is one.
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _span = null;
        if(_sentrySpan != null) {
          _span = _sentrySpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.ToggleFavouriteDao");
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavourite.acquire();
        int _argIndex = 1;
        // A gameId with no matching row deletes nothing, and the Completable still completes
        // normally.
        _stmt.bindLong(_argIndex, gameId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Commits the delete. If executeUpdateDelete throws, endTransaction rolls it back and
            // the error reaches the subscriber.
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
        } finally {
          __preparedStmtOfRemoveFavourite.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<FavouriteCategoryEntity>> loadFavourites() {
    final String _sql = "SELECT `favourite_category`.`game_id` AS `game_id`, `favourite_category`.`position` AS `position` FROM favourite_category ORDER BY favourite_category.position ASC";
    // No placeholders, so the query is acquired with zero arguments and released by the callable's
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A Single runs the callable once per subscription and emits the whole list. It does not watch
    // the table for later changes.
    return RxRoom.createSingle(new Callable<List<FavouriteCategoryEntity>>() {
      @Override
      public List<FavouriteCategoryEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _span = null;
        if(_sentrySpan != null) {
          _span = _sentrySpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.ToggleFavouriteDao");
        }
        // The read is wrapped in a transaction. If reading any row throws, the transaction ends
        // without being marked successful.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indices match the SELECT order, game_id then position.
            final int _cursorIndexOfGameId = 0;
            final int _cursorIndexOfPosition = 1;
            final List<FavouriteCategoryEntity> _result = new ArrayList<FavouriteCategoryEntity>(_cursor.getCount());
            // ORDER BY position ASC means stored positions 2, 0, 1 come back in the order 0, 1, 2.
            // SQL leaves the order of equal positions unspecified.
            while(_cursor.moveToNext()) {
              final FavouriteCategoryEntity _item;
              final int _tmpGameId;
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              _item = new FavouriteCategoryEntity(_tmpGameId,_tmpPosition);
              _result.add(_item);
            }
            // Marked successful only after every row has been copied into the list, so a cursor
            // failure never reaches the commit.
            __db.setTransactionSuccessful();
            if(_span != null) {
              _span.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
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
  public Completable addFavourites(final FavouriteCategoryEntity... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _span = null;
        if(_sentrySpan != null) {
          _span = _sentrySpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.ToggleFavouriteDao");
        }
        __db.beginTransaction();
        try {
          // The adapter runs its INSERT OR REPLACE once for each entity in the array, in array
          // order.
          __insertionAdapterOfFavouriteCategoryEntity.insert(entities);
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
