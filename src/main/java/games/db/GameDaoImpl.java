/*
 * Stores and reads games, their split-screen entries and favourite markers through Room. Two
 * replace-on-conflict insert adapters write the `game` and `split_screen_game` tables. A delete
 * removes split-screen rows by parent id, and a read joins games with `favourite_category` into an
 * RxJava Observable that re-queries when either table changes. Both id-list methods build their IN
 * clause at call time, with one placeholder per id. All writes run in database transactions, and
 * most methods open a Sentry child span when a current span exists.
 */
package games.db;

import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import io.reactivex.rxjava3.core.Observable;
import app.composite.GameCompositeEntity;
import app.games.FavouriteCategoryEntity;
import app.games.GameEntity;
import app.games.GameWithFavourite;
import app.games.SplitScreenGameEntity;
import app.utils.VerticalBias;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.garrimex.hry.games.model.enums.GameOrientation;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDaoImpl extends CompositeGamesPresenter {
  private final RoomDatabase __db;

  // Maps orientation to a string and vertical bias to a Float for storage, and back again on
  // reads; both directions must stay consistent.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<GameEntity> __upsertionAdapterOfGameEntity;

  private final EntityInsertionAdapter<SplitScreenGameEntity> __upsertionAdapterOfSplitScreenGameEntity;

  public GameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Writes each game with INSERT OR REPLACE; a row colliding on an existing key is replaced
    // instead of failing the batch.
    this.__upsertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `game` (`id`,`image_url`,`name`,`orientation`,`vertical_bias`,`code_name`,`jackpot_url`,`split_screen_background`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, GameEntity entity) {
        // Placeholders 1 to 8 follow the column list above; image_url, orientation, vertical_bias,
        // jackpot_url and split_screen_background may be bound as NULL, while name and code_name
        // are bound without a check.
        statement.bindLong(1, entity.getId());
        if (entity.getImageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageUrl());
        }
        statement.bindString(3, entity.getName());
        final String _tmp = __converters.orientationToString(entity.getOrientation());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // The bias is converted to a Float but bound through bindDouble, which widens it; reads
        // use getFloat to narrow it back.
        final Float _tmp_1 = __converters.verticalBiasToFloat(entity.getVerticalBias());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, _tmp_1);
        }
        statement.bindString(6, entity.getCodeName());
        if (entity.getJackpotUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getJackpotUrl());
        }
        if (entity.getSplitScreenBackground() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSplitScreenBackground());
        }
      }
    };
    // Split-screen rows link to their game through parent_game_id; all four columns are bound
    // without null checks.
    this.__upsertionAdapterOfSplitScreenGameEntity = new EntityInsertionAdapter<SplitScreenGameEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `split_screen_game` (`id`,`parent_game_id`,`image_url`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SplitScreenGameEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        statement.bindString(3, entity.getImageUrl());
        statement.bindLong(4, entity.getPosition());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void onGameIds(final List<Integer> parentGameIds) {
    // With no current Sentry span, span$iv stays null and the finish calls below are skipped.
    ISpan parentSpan$iv = Sentry.getSpan();
    ISpan span$iv;
    if (parentSpan$iv != null) {
      span$iv = parentSpan$iv.startChild("db.sql.room","cz.garrimex.hry.games.db.ContestGameDao");
    } else {
      span$iv = null;
    }
    __db.assertNotSuspendingTransaction();
    // The statement text depends on the list size, so it is built and compiled on every call
    // instead of being shared: for ids [4, 9] the clause becomes IN (?,?), with 4 bound at index 1
    // and 9 at index 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM split_screen_game WHERE split_screen_game.parent_game_id IN (");
    final int _inputSize = parentGameIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null element in the list fails at intValue() before anything is deleted.
    for (Integer _item : parentGameIds) {
      _stmt.bindLong(_argIndex, _item.intValue());
      _argIndex++;
    }
    // Only the delete itself runs inside the transaction; building and binding happen beforehand.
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
  }

  @Override
  public Observable<List<GameWithFavourite>> loadGamesByIds(final List<Integer> gameIds) {
    // Uses the same per-size IN clause as the delete above, and the list size also sets the
    // argument count of the pooled query.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT game.*, favourite_category.* FROM game");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LEFT JOIN favourite_category ON favourite_category.game_id = game.id WHERE game.id IN (");
    final int _inputSize = gameIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : gameIds) {
      _statement.bindLong(_argIndex, _item.intValue());
      _argIndex++;
    }
    // The true flag makes Room treat the read as transactional, and the two table names make the
    // Observable re-query whenever either games or favourites change.
    return RxRoom.createObservable(__db, true, new String[]{"game",
        "favourite_category"}, new Callable<List<GameWithFavourite>>() {
      @Override
      public List<GameWithFavourite> call() throws Exception {
        ISpan parentSpan$iv = Sentry.getSpan();
        ISpan span$iv;
        if (parentSpan$iv != null) {
          span$iv = parentSpan$iv.startChild("db.sql.room","cz.garrimex.hry.games.db.ContestGameDao");
        } else {
          span$iv = null;
        }
        // The transaction is marked successful only after every row is decoded, so an exception
        // below ends it without committing.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are resolved by name from the joined row; game_id and position come from
            // favourite_category, and the rest come from game.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            final int _cursorIndexOfVerticalBias = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical_bias");
            final int _cursorIndexOfCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "code_name");
            final int _cursorIndexOfJackpotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jackpot_url");
            final int _cursorIndexOfSplitScreenBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "split_screen_background");
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them.
            final List<GameWithFavourite> _result = new ArrayList<GameWithFavourite>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GameWithFavourite _item_1;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final GameOrientation _tmpOrientation;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfOrientation)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfOrientation);
              }
              _tmpOrientation = __converters.stringToOrientation(_tmp);
              // A NULL or unmapped orientation throws and aborts the run, so subscribers receive
              // the error instead of a list.
              if(_tmpOrientation == null) {
                throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.games.model.enums.GameOrientation', but it was NULL.");
              } else {
                final VerticalBias _tmpVerticalBias;
                final Float _tmp_1;
                if (_cursor.isNull(_cursorIndexOfVerticalBias)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getFloat(_cursorIndexOfVerticalBias);
                }
                // A NULL bias is handed to the converter as null rather than read as 0.
                _tmpVerticalBias = __converters.floatToVerticalBias(_tmp_1);
                final String _tmpCodeName;
                _tmpCodeName = _cursor.getString(_cursorIndexOfCodeName);
                final String _tmpJackpotUrl;
                if (_cursor.isNull(_cursorIndexOfJackpotUrl)) {
                  _tmpJackpotUrl = null;
                } else {
                  _tmpJackpotUrl = _cursor.getString(_cursorIndexOfJackpotUrl);
                }
                final String _tmpSplitScreenBackground;
                if (_cursor.isNull(_cursorIndexOfSplitScreenBackground)) {
                  _tmpSplitScreenBackground = null;
                } else {
                  _tmpSplitScreenBackground = _cursor.getString(_cursorIndexOfSplitScreenBackground);
                }
                final GameEntity _tmpGame;
                _tmpGame = new GameEntity(_tmpId,_tmpImageUrl,_tmpName,_tmpOrientation,_tmpVerticalBias,_tmpCodeName,_tmpJackpotUrl,_tmpSplitScreenBackground);
                // The left join yields no favourite row when both its columns are null.
                final FavouriteCategoryEntity _tmpFavouriteCategory;
                if (! (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfPosition))) {
                  final int _tmpGameId;
                  _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
                  final int _tmpPosition;
                  _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                  _tmpFavouriteCategory = new FavouriteCategoryEntity(_tmpGameId,_tmpPosition);
                }  else  {
                  _tmpFavouriteCategory = null;
                }
                _item_1 = new GameWithFavourite(_tmpGame,_tmpFavouriteCategory);
              }
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            if (span$iv != null) {
              span$iv.finish(SpanStatus.OK);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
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
  protected void showGames(List<GameEntity> gameEntities,
      List<SplitScreenGameEntity> splitScreenGames) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Games are inserted before split-screen rows, both in one transaction, so either both lists
      // are stored or neither is; unlike the other methods, this one opens no span.
      __upsertionAdapterOfGameEntity.insert(gameEntities);
      __upsertionAdapterOfSplitScreenGameEntity.insert(splitScreenGames);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void presentComposite(GameCompositeEntity entity) {
    ISpan parentSpan$iv = Sentry.getSpan();
    ISpan span$iv;
    if (parentSpan$iv != null) {
      span$iv = parentSpan$iv.startChild("db.sql.room","cz.garrimex.hry.games.db.ContestGameDao");
    } else {
      span$iv = null;
    }
    // The inherited logic runs in one transaction; if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back all its writes.
    __db.beginTransaction();
    try {
      super.presentComposite(entity);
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
