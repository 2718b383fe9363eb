/*
 * Keeps the search results list: game rows, search_category rows giving each game's position in
 * the results, and split-screen rows. showCategoryGames stores all three together, clearCategory
 * empties search_category, and onGameIds deletes split-screen rows by parent id. loadCategoryGames
 * returns an Observable that re-reads the list whenever game, favourite_category or
 * search_category changes, in search position order, each game paired with its optional favourite
 * row. presentCategoryGames runs the superclass logic in a transaction, and most operations are
 * wrapped in a Sentry child span that is finished OK on success and finished again in finally.
 */
package games.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.games.FavouriteCategoryEntity;
import app.games.GameEntity;
import app.games.GameWithFavourite;
import app.games.SearchCategoryEntity;
import app.games.SplitScreenGameEntity;
import app.composite.GameCompositeEntity;
import app.utils.VerticalBias;

import cz.garrimex.hry.games.model.enums.GameOrientation;

import io.reactivex.rxjava3.core.Observable;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("deprecation")
public final class SearchGameDaoImpl extends CategoryPresenter {
  private final RoomDatabase database;

  /**
   * Converts orientation and vertical bias between model types and stored String and Float;
   * inserts and loadCategoryGames must use the same pairs.
   */
  private final Converters converters = new Converters();

  /**
   * Writes game rows with INSERT OR REPLACE, overwriting a game that already has the same id.
   */
  private final EntityInsertionAdapter<GameEntity> __insertionAdapterOfGameEntity;

  /**
   * Writes the search position of each game; a conflicting row is replaced.
   */
  private final EntityInsertionAdapter<SearchCategoryEntity> __insertionAdapterOfSearchCategoryEntity;

  private final EntityInsertionAdapter<SplitScreenGameEntity> __insertionAdapterOfSplitScreenGameEntity;

  /**
   * One reusable DELETE statement, acquired and released around each clearCategory call.
   */
  private final SharedSQLiteStatement deleteSearchCategoriesStatement;

  public SearchGameDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `game` (`id`,`image_url`,`name`,`orientation`,`vertical_bias`,`code_name`,`jackpot_url`,`split_screen_background`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // Bind indexes follow the column order of the INSERT above; name and code name are bound
        // without a null check.
        stmt.bindLong(1, value.getId());
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        stmt.bindString(3, value.getName());
        // An orientation that converts to null is stored as NULL, which loadCategoryGames later
        // rejects with IllegalStateException.
        final String _tmp = converters.orientationToString(value.getOrientation());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final Float _tmp_1 = converters.verticalBiasToFloat(value.getVerticalBias());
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
    this.__insertionAdapterOfSearchCategoryEntity = new EntityInsertionAdapter<SearchCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `search_category` (`game_id`,`position`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchCategoryEntity value) {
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
        // Each split-screen row is replaced by id and linked to its game through the parent id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        stmt.bindString(3, value.getImageUrl());
        stmt.bindLong(4, value.getPosition());
      }
    };
    this.deleteSearchCategoriesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every search_category row is removed.
        final String _query = "DELETE FROM search_category";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void onGameIds(final List<Integer> ids) {
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_tracingChild = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.SearchGameDao") : null;
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM split_screen_game WHERE split_screen_game.parent_game_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      if (_sentry_tracingChild != null) {
        _sentry_tracingChild.finish(SpanStatus.OK);
      }
    } finally {
      database.endTransaction();
      if (_sentry_tracingChild != null) {
        _sentry_tracingChild.finish();
      }
    }
  }

  @Override
  public void clearCategory() {
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_tracingChild = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.SearchGameDao") : null;
    database.assertNotSuspendingTransaction();
    // Acquired outside both try blocks so the outer finally returns it to the shared statement
    // even when the delete fails.
    final SupportSQLiteStatement _stmt = deleteSearchCategoriesStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        if (_sentry_tracingChild != null) {
          _sentry_tracingChild.finish(SpanStatus.OK);
        }
      } finally {
        database.endTransaction();
        if (_sentry_tracingChild != null) {
          _sentry_tracingChild.finish();
        }
      }
    } finally {
      deleteSearchCategoriesStatement.release(_stmt);
    }
  }

  @Override
  public Observable<List<GameWithFavourite>> loadCategoryGames() {
    final String _sql = "SELECT `game`.`id` AS `id`, `game`.`image_url` AS `image_url`, `game`.`name` AS `name`, `game`.`orientation` AS `orientation`, `game`.`vertical_bias` AS `vertical_bias`, `game`.`code_name` AS `code_name`, `game`.`jackpot_url` AS `jackpot_url`, `game`.`split_screen_background` AS `split_screen_background`, `favourite_category`.`game_id` AS `game_id`, `favourite_category`.`position` AS `position` FROM game\n"
            + "         LEFT JOIN favourite_category ON favourite_category.game_id = game.id\n"
            + "         INNER JOIN search_category ON search_category.game_id = game.id\n"
            + "         ORDER BY search_category.position ASC";
    // No arguments are bound; the statement is built once and reused each time the Observable
    // re-queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The listed tables are the ones whose changes make the Observable run call() again and emit a
    // fresh list.
    return RxRoom.createObservable(database, true, new String[]{"game","favourite_category","search_category"},new Callable<List<GameWithFavourite>>() {
      @Override
      public List<GameWithFavourite> call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_tracingChild = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.SearchGameDao") : null;
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            // Column indexes are fixed to 0 to 9 because the SELECT names each column with an
            // alias in this exact order.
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
            // The row count sets the list's initial capacity, so a list of n games needs no
            // resizing.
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
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final GameOrientation _tmpOrientation;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfOrientation)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfOrientation);
              }
              final GameOrientation _tmp_1 = converters.stringToOrientation(_tmp);
              // A NULL or unconvertible orientation in any row throws, which ends the Observable
              // with an error.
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
              _tmpVerticalBias = converters.floatToVerticalBias(_tmp_2);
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
              final FavouriteCategoryEntity _tmpFavourite;
              // The favourite is null only when both favourite_category columns are NULL, that is
              // when the LEFT JOIN found no row.
              if (!(_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfPosition))) {
                final int _tmpGameId;
                _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _tmpFavourite = new FavouriteCategoryEntity(_tmpGameId,_tmpPosition);
              }  else  {
                _tmpFavourite = null;
              }
              _item = new GameWithFavourite(_tmpGame,_tmpFavourite);
              _result.add(_item);
            }
            // Success is marked only after every row is mapped; a throwing row leaves it unmarked.
            database.setTransactionSuccessful();
            if (_sentry_tracingChild != null) {
              _sentry_tracingChild.finish(SpanStatus.OK);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
          if (_sentry_tracingChild != null) {
            _sentry_tracingChild.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the callable is garbage collected, after the
        // Observable no longer needs it.
        _statement.release();
      }
    });
  }

  @Override
  protected void showCategoryGames(final List<GameEntity> games,
      final List<SearchCategoryEntity> categories, final List<SplitScreenGameEntity> splitScreens) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfGameEntity.insert(games);
      __insertionAdapterOfSearchCategoryEntity.insert(categories);
      __insertionAdapterOfSplitScreenGameEntity.insert(splitScreens);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void presentCategoryGames(final GameCompositeEntity gameComposite,
      final List<SearchCategoryEntity> searchCategories) {
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_tracingChild = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.SearchGameDao") : null;
    database.beginTransaction();
    try {
      super.presentCategoryGames(gameComposite, searchCategories);
      database.setTransactionSuccessful();
      if (_sentry_tracingChild != null) {
        _sentry_tracingChild.finish(SpanStatus.OK);
      }
    } finally {
      database.endTransaction();
      if (_sentry_tracingChild != null) {
        _sentry_tracingChild.finish();
      }
    }
  }
}
