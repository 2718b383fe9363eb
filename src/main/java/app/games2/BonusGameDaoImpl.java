/*
 * Stores games, their related-category positions and their split-screen child games through Room,
 * and streams the related games joined with any favourite-category row. Writes go through three
 * insertion adapters that replace any row with the same key. Each write method wraps its
 * statements in one transaction so they commit or roll back as a unit. observeCategories runs its
 * join again whenever game, favourite_category or related_category changes, and maps each row into
 * a GameWithFavourite. onGameIds, clearGames, observeCategories and showComposite each trace their
 * work in a Sentry child span when a parent span is active.
 */
package app.games2;

import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.composite.GameCompositeEntity;
import app.games.FavouriteCategoryEntity;
import app.games.GameEntity;
import app.games.GameWithFavourite;
import app.games.RelatedCategoryEntity;
import app.games.SplitScreenGameEntity;
import app.utils.VerticalBias;

import games.db.Converters;

import io.reactivex.rxjava3.core.Observable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import cz.garrimex.hry.games.model.enums.GameOrientation;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BonusGameDaoImpl extends GamesPresenter {
  private final RoomDatabase __db;

  // OR REPLACE means inserting a game whose id already exists replaces the whole stored row
  // instead of failing.
  private final EntityInsertionAdapter<GameEntity> __insertionAdapterOfGameEntity;

  // Converts GameOrientation to and from text, and VerticalBias to and from a nullable Float, for
  // the orientation and vertical_bias columns.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<RelatedCategoryEntity> __insertionAdapterOfRelatedCategoryEntity;

  private final EntityInsertionAdapter<SplitScreenGameEntity> __insertionAdapterOfSplitScreenGameEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelated;

  public BonusGameDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `game` (`id`,`image_url`,`name`,`orientation`,`vertical_bias`,`code_name`,`jackpot_url`,`split_screen_background`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.getId());
        // Optional text columns are bound as SQL NULL when the value is null, so the stored row
        // holds NULL.
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        stmt.bindString(3, value.getName());
        final String _tmp;
        // Orientation is stored as the converter's text. When a row is read back,
        // observeCategories fails if the converter turns the stored value into a null orientation.
        _tmp = __converters.orientationToString(value.getOrientation());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final Float _tmp_1;
        // The bias is stored through bindDouble, widened from the converter's Float; a null Float
        // stores NULL.
        _tmp_1 = __converters.verticalBiasToFloat(value.getVerticalBias());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_1);
        }
        stmt.bindString(6, value.getCodeName());
        if (value.getJackpotUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJackpotUrl());
        }
        if (value.getSplitScreenBackground() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSplitScreenBackground());
        }
      }
    };
    this.__insertionAdapterOfRelatedCategoryEntity = new EntityInsertionAdapter<RelatedCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Each row pairs a game id with its display position; OR REPLACE overwrites an existing
        // row with the same key.
        return "INSERT OR REPLACE INTO `related_category` (`game_id`,`position`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RelatedCategoryEntity value) {
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getPosition());
      }
    };
    this.__insertionAdapterOfSplitScreenGameEntity = new EntityInsertionAdapter<SplitScreenGameEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `split_screen_game` (`id`,`parent_game_id`,`image_url`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SplitScreenGameEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        stmt.bindString(3, value.getImageUrl());
        stmt.bindLong(4, value.getPosition());
      }
    };
    // Deletes every row of related_category and is used by clearGames; game and split_screen_game
    // rows are left in place.
    this.__preparedStmtOfDeleteRelated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM related_category";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void onGameIds(final List<Integer> ids) {
    // Sentry child span around the statement
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "cz.garrimex.hry.bonuses.db.BonusGameDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The SQL text is built on each call because the IN list needs one placeholder per id. For
    // example, ids [4, 9] give IN (?,?), with 4 bound at index 1 and 9 at index 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM split_screen_game WHERE split_screen_game.parent_game_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than shared, because its text changes with the number of
    // ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // bindLong unboxes each Integer, so a null element in ids throws before the transaction
      // begins.
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the delete succeeded; otherwise endTransaction rolls it back and the span
      // finishes without an OK status.
      __db.setTransactionSuccessful();
      if(_span != null)
        _span.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_span != null)
        _span.finish();
    }
  }

  @Override
  public void clearGames() {
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "cz.garrimex.hry.bonuses.db.BonusGameDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // Reuses the shared compiled DELETE; the outer finally returns it even if the transaction
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelated.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if(_span != null)
          _span.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_span != null)
          _span.finish();
      }
    } finally {
      __preparedStmtOfDeleteRelated.release(_stmt);
    }
  }

  @Override
  public Observable<List<GameWithFavourite>> observeCategories() {
    // Only games with a related_category row are returned, ordered by that row's position. The
    // LEFT JOIN keeps games that have no favourite_category row and leaves its two columns NULL.
    final String _sql = "SELECT `game`.`id` AS `id`, `game`.`image_url` AS `image_url`, `game`.`name` AS `name`, `game`.`orientation` AS `orientation`, `game`.`vertical_bias` AS `vertical_bias`, `game`.`code_name` AS `code_name`, `game`.`jackpot_url` AS `jackpot_url`, `game`.`split_screen_background` AS `split_screen_background`, `favourite_category`.`game_id` AS `game_id`, `favourite_category`.`position` AS `position` FROM game\n" +
            "         LEFT JOIN favourite_category ON favourite_category.game_id = game.id\n" +
            "         INNER JOIN related_category ON related_category.game_id = game.id\n" +
            "         ORDER BY related_category.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag runs each query inside a transaction. The three table names make Room run the
    // query again and emit when any of those tables is written.
    return RxRoom.createObservable(__db, true, new String[]{"game","favourite_category","related_category"}, new Callable<List<GameWithFavourite>>() {
      @Override
      public List<GameWithFavourite> call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "cz.garrimex.hry.bonuses.db.BonusGameDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // These indexes are fixed to the SELECT's column order instead of being looked up by
            // name, so reordering or adding columns in the query requires renumbering them.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfImageUrl = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfOrientation = 3;
            final int _cursorIndexOfVerticalBias = 4;
            final int _cursorIndexOfCodeName = 5;
            final int _cursorIndexOfJackpotUrl = 6;
            final int _cursorIndexOfSplitScreenBackground = 7;
            final int _cursorIndexOfGameId = 8;
            final int _cursorIndexOfPosition = 9;
            final List<GameWithFavourite> _result = new ArrayList<GameWithFavourite>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GameWithFavourite _item;
              final GameEntity _tmpGame;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpName;
              // Name and code name are read without null checks, so those columns are treated as
              // required.
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final GameOrientation _tmpOrientation;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfOrientation)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfOrientation);
              }
              final GameOrientation _tmp_1 = __converters.stringToOrientation(_tmp);
              // If the converter gives null for any row, the whole query fails with this exception
              // instead of skipping that row.
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.games.model.enums.GameOrientation', but it was NULL.");
              } else {
                _tmpOrientation = _tmp_1;
              }
              final VerticalBias _tmpVerticalBias;
              final Float _tmp_2;
              if (_cursor.isNull(_cursorIndexOfVerticalBias)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getFloat(_cursorIndexOfVerticalBias);
              }
              _tmpVerticalBias = __converters.floatToVerticalBias(_tmp_2);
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
              _tmpGame = new GameEntity(_tmpId,_tmpImageUrl,_tmpName,_tmpOrientation,_tmpVerticalBias,_tmpCodeName,_tmpJackpotUrl,_tmpSplitScreenBackground);
              final FavouriteCategoryEntity _tmpFavouriteCategory;
              // A favourite is built when either game_id or position is non-null. When the LEFT
              // JOIN finds no match, both are NULL and the favourite is null.
              if (!(_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfPosition))) {
                final int _tmpGameId;
                _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _tmpFavouriteCategory = new FavouriteCategoryEntity(_tmpGameId,_tmpPosition);
              }  else  {
                _tmpFavouriteCategory = null;
              }
              _item = new GameWithFavourite(_tmpGame,_tmpFavouriteCategory);
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped; an exception before this
            // point rolls the read transaction back.
            __db.setTransactionSuccessful();
            if(_span != null)
              _span.setStatus(SpanStatus.OK);
            return _result;
          } finally {
            // The cursor is closed in the inner finally, before endTransaction runs in the outer
            // one.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
          if(_span != null)
            _span.finish();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is collected, because the Observable may
        // run it again for as long as it is alive.
        _statement.release();
      }
    });
  }

  @Override
  protected void renderGames(final List<GameEntity> games, final List<RelatedCategoryEntity> relatedCategories,
      final List<SplitScreenGameEntity> splitScreenGames) {
    // Inserts games, then related categories, then split-screen games in one transaction; if any
    // insert throws, none of the three lists is kept. This method opens no Sentry span.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameEntity.insert(games);
      __insertionAdapterOfRelatedCategoryEntity.insert(relatedCategories);
      __insertionAdapterOfSplitScreenGameEntity.insert(splitScreenGames);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void showComposite(final GameCompositeEntity entity,
      final List<RelatedCategoryEntity> relatedCategoryEntities) {
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "cz.garrimex.hry.bonuses.db.BonusGameDao");
    } else {
      _span = null;
    }
    __db.beginTransaction();
    try {
      // Any writes the inherited showComposite makes run inside this transaction, so they commit
      // together or roll back together.
      super.showComposite(entity, relatedCategoryEntities);
      __db.setTransactionSuccessful();
      if(_span != null)
        _span.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_span != null)
        _span.finish();
    }
  }
}
