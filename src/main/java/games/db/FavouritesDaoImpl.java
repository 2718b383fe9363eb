/*
 * Reads and writes a Room database of games and where they are placed: favourites, recommended
 * entries and split-screen children. Writes come in two forms, blocking methods and deferred
 * RxJava Completables, and reads are RxJava Singles and Observables. The constructor builds the
 * insertion adapters and shared delete statements once, against one RoomDatabase, and every method
 * reuses them; the anonymous callables reach them through static accessors. Most operations open a
 * child tracing span under the caller's active Sentry span, run their SQL inside a database
 * transaction, mark the span OK only after success and finish it in a finally block. Query results
 * are mapped row by row into GameEntity objects, each paired with an optional
 * FavouriteCategoryEntity.
 */
package games.db;

import androidx.room.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import app.composite.GameCompositeEntity;
import app.games.FavouriteCategoryEntity;
import app.games.GameEntity;
import app.games.GameWithFavourite;
import app.games.RecommendedCategoryEntity;
import app.games.SplitScreenGameEntity;
import app.utils.VerticalBias;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.garrimex.hry.games.model.enums.GameOrientation;

import io.sentry.SpanStatus;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides the data methods of CategorizedGamesPresenter with SQL against the given database;
 * apart from the Room objects built in the constructor it keeps no mutable state.
 */
public final class FavouritesDaoImpl extends CategorizedGamesPresenter {
  /**
   * Every statement, adapter and query runs on this database, and it is also handed to RxRoom so
   * observables are told when their tables change.
   */
  private final RoomDatabase database;

  /**
   * Turns GameOrientation and VerticalBias into column values and back; the insert binding and
   * both game queries share this one instance.
   */
  private final Converters converter = new Converters();

  private final EntityInsertionAdapter<FavouriteCategoryEntity> favouriteInserter;

  private final EntityInsertionAdapter<GameEntity> gameInserter;

  private final EntityInsertionAdapter<RecommendedCategoryEntity> recommendedInserter;

  private final EntityInsertionAdapter<SplitScreenGameEntity> splitScreenInserter;

  /**
   * Shared compiled DELETE for a single favourite; acquire() hands out the compiled statement and
   * release() returns it, so every acquire must be paired with a release in a finally block.
   */
  private final SharedSQLiteStatement deleteFavouriteStatement;

  /**
   * Takes no arguments and deletes every row of recommended_category.
   */
  private final SharedSQLiteStatement clearRecommendedStatement;

  public FavouritesDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // Bind indexes are 1-based and must follow the column order in createQuery, game id at 1 and
    // position at 2.
    this.favouriteInserter = new EntityInsertionAdapter<FavouriteCategoryEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final FavouriteCategoryEntity value) {
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getPosition());
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, an insert that collides on a unique or primary key replaces the
        // existing row instead of failing, so writing an entry again overwrites it.
        return "INSERT OR REPLACE INTO `favourite_category` (`game_id`,`position`) VALUES (?,?)";
      }
    };
    this.gameInserter = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final GameEntity value) {
        stmt.bindLong(1, value.getId());
        // Nullable columns are bound as NULL explicitly; name at 3 and code name at 6 are bound
        // with no null check.
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        stmt.bindString(3, value.getName());
        // The orientation is stored as text from the shared converter, and a null conversion
        // result is stored as NULL.
        final String _tmpOrientationValue = getConverter(FavouritesDaoImpl.this).orientationToString(value.getOrientation());
        if (_tmpOrientationValue == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpOrientationValue);
        }
        // The bias is stored as REAL, and the Float is widened to double for bindDouble.
        final Float _tmpVerticalBiasValue = getConverter(FavouritesDaoImpl.this).verticalBiasToFloat(value.getVerticalBias());
        if (_tmpVerticalBiasValue == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmpVerticalBiasValue);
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

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `game` (`id`,`image_url`,`name`,`orientation`,`vertical_bias`,`code_name`,`jackpot_url`,`split_screen_background`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.recommendedInserter = new EntityInsertionAdapter<RecommendedCategoryEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final RecommendedCategoryEntity value) {
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getPosition());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `recommended_category` (`game_id`,`position`) VALUES (?,?)";
      }
    };
    this.splitScreenInserter = new EntityInsertionAdapter<SplitScreenGameEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final SplitScreenGameEntity value) {
        // Column order is id, parent_game_id, image_url, position; the image URL is bound with no
        // null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        stmt.bindString(3, value.getImageUrl());
        stmt.bindLong(4, value.getPosition());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `split_screen_game` (`id`,`parent_game_id`,`image_url`,`position`) VALUES (?,?,?,?)";
      }
    };
    this.deleteFavouriteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder receives the game id that removeFavourite binds at index 1.
        final String _query = "DELETE FROM favourite_category WHERE favourite_category.game_id = ?";
        return _query;
      }
    };
    this.clearRecommendedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recommended_category";
        return _query;
      }
    };
  }

  // Accessors used by the anonymous statement and query classes.
  static RoomDatabase getDatabase(final FavouritesDaoImpl dao) {
    return dao.database;
  }

  static Converters getConverter(final FavouritesDaoImpl dao) {
    return dao.converter;
  }

  static EntityInsertionAdapter getFavouriteInserter(final FavouritesDaoImpl dao) {
    return dao.favouriteInserter;
  }

  static SharedSQLiteStatement getDeleteFavouriteStatement(final FavouritesDaoImpl dao) {
    return dao.deleteFavouriteStatement;
  }

  /**
   * Returns no converter classes, because Converters is created directly in a field and not
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Synchronously deletes the split_screen_game rows whose parent_game_id appears in gameIds, on
   * the calling thread.
   */
  @Override
  public void onGameIds(final List<Integer> gameIds) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    // Tracing happens only when the caller already has an active span; otherwise _span stays null
    // and every span call below is skipped.
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.FavouritesDao");
    } else {
      _span = null;
    }
    // Fails fast if the calling thread is inside a coroutine-based Room transaction, which this
    // blocking call cannot join.
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM split_screen_game WHERE split_screen_game.parent_game_id IN (");
    final int _inputSize = gameIds.size();
    // One placeholder is added per id. For example, [4, 9] produces IN (?,?), with 4 bound at
    // index 1 and 9 at index 2. Because the SQL text depends on the list size, the statement is
    // compiled fresh on each call instead of being shared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (final int _item : gameIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The statement is compiled before the transaction starts. The delete commits only if
    // executeUpdateDelete returns normally; on an exception endTransaction rolls it back and the
    // span finishes without an OK status.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public Completable removeFavourite(final int gameId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.FavouritesDao");
        } else {
          _span = null;
        }
        // The shared statement is acquired and bound before the transaction begins, so the release
        // in the outer finally also covers a failure in beginTransaction.
        final SupportSQLiteStatement _stmt = getDeleteFavouriteStatement(FavouritesDaoImpl.this).acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameId);
        try {
          getDatabase(FavouritesDaoImpl.this).beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            getDatabase(FavouritesDaoImpl.this).setTransactionSuccessful();
            if (_span != null) {
              _span.setStatus(SpanStatus.OK);
            }
          } finally {
            getDatabase(FavouritesDaoImpl.this).endTransaction();
            if (_span != null) {
              _span.finish();
            }
          }
        } finally {
          getDeleteFavouriteStatement(FavouritesDaoImpl.this).release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<FavouriteCategoryEntity>> loadFavourites() {
    final String _sql = "SELECT `favourite_category`.`game_id` AS `game_id`, `favourite_category`.`position` AS `position` FROM favourite_category ORDER BY favourite_category.position ASC";
    // This is a pooled query with no arguments. It is released only in the callable's finalize,
    // when the callable is garbage collected, because the Single may be subscribed and run more
    // than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FavouriteCategoryEntity>>() {
      @Override
      public List<FavouriteCategoryEntity> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.FavouritesDao");
        } else {
          _span = null;
        }
        // setTransactionSuccessful is reached only after every row has been mapped, so an
        // exception during mapping ends the transaction without marking it successful.
        getDatabase(FavouritesDaoImpl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(getDatabase(FavouritesDaoImpl.this), _statement, false, null);
          try {
            // The column indexes are fixed by the aliases' order in the SELECT; reordering the
            // query requires updating them.
            final int _cursorIndexOfGameId = 0;
            final int _cursorIndexOfPosition = 1;
            // The list is presized to the cursor's row count to avoid growing it during the loop.
            final List<FavouriteCategoryEntity> _result = new ArrayList<FavouriteCategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FavouriteCategoryEntity _item;
              final int _tmpGameId;
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              _item = new FavouriteCategoryEntity(_tmpGameId,_tmpPosition);
              _result.add(_item);
            }
            getDatabase(FavouritesDaoImpl.this).setTransactionSuccessful();
            if (_span != null) {
              _span.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          getDatabase(FavouritesDaoImpl.this).endTransaction();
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
  public Completable addFavourites(final FavouriteCategoryEntity... favourites) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.FavouritesDao");
        } else {
          _span = null;
        }
        getDatabase(FavouritesDaoImpl.this).beginTransaction();
        try {
          getFavouriteInserter(FavouritesDaoImpl.this).insert(favourites);
          getDatabase(FavouritesDaoImpl.this).setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
        } finally {
          getDatabase(FavouritesDaoImpl.this).endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
        return null;
      }
    });
  }

  @Override
  public void clearCategories() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.FavouritesDao");
    } else {
      _span = null;
    }
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearRecommendedStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        database.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    } finally {
      clearRecommendedStatement.release(_stmt);
    }
  }

  @Override
  public Observable<List<GameWithFavourite>> loadGames() {
    final String _sql = "SELECT `game`.`id` AS `id`, `game`.`image_url` AS `image_url`, `game`.`name` AS `name`, `game`.`orientation` AS `orientation`, `game`.`vertical_bias` AS `vertical_bias`, `game`.`code_name` AS `code_name`, `game`.`jackpot_url` AS `jackpot_url`, `game`.`split_screen_background` AS `split_screen_background`, `favourite_category`.`game_id` AS `game_id`, `favourite_category`.`position` AS `position` FROM game\n"
            + "        INNER JOIN favourite_category ON favourite_category.game_id = game.id\n"
            + "        ORDER BY favourite_category.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Here true makes RxRoom run the callable inside a transaction. Only the listed tables trigger
    // a re-query, so a change to recommended_category alone does not re-emit.
    return RxRoom.createObservable(database, true, new String[] {"game",
        "favourite_category"}, new Callable<List<GameWithFavourite>>() {
      @Override
      public List<GameWithFavourite> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.FavouritesDao");
        } else {
          _span = null;
        }
        getDatabase(FavouritesDaoImpl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(getDatabase(FavouritesDaoImpl.this), _statement, false, null);
          try {
            // These indexes follow the SELECT order: the eight game columns first, then the
            // favourite's game_id and position at 8 and 9.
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
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final GameOrientation _tmpOrientation;
              final String _tmpOrientationValue;
              if (_cursor.isNull(_cursorIndexOfOrientation)) {
                _tmpOrientationValue = null;
              } else {
                _tmpOrientationValue = _cursor.getString(_cursorIndexOfOrientation);
              }
              // If the converter returns null for the stored text, the game cannot be built. The
              // exception leaves the transaction unmarked and turns into an error on the stream.
              _tmpOrientation = getConverter(FavouritesDaoImpl.this).stringToOrientation(_tmpOrientationValue);
              if (_tmpOrientation == null) {
                throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.games.model.enums.GameOrientation', but it was NULL.");
              }
              final Float _tmpVerticalBiasValue;
              if (_cursor.isNull(_cursorIndexOfVerticalBias)) {
                _tmpVerticalBiasValue = null;
              } else {
                _tmpVerticalBiasValue = _cursor.getFloat(_cursorIndexOfVerticalBias);
              }
              final VerticalBias _tmpVerticalBias;
              // Unlike orientation, a null bias is passed to the converter and its result is used
              // without a null check.
              _tmpVerticalBias = getConverter(FavouritesDaoImpl.this).floatToVerticalBias(_tmpVerticalBiasValue);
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
              final boolean _tmpGameIdIsNull;
              _tmpGameIdIsNull = _cursor.isNull(_cursorIndexOfGameId);
              final boolean _tmpPositionIsNull;
              _tmpPositionIsNull = _cursor.isNull(_cursorIndexOfPosition);
              // Under this INNER JOIN, game_id always matched game.id and so is never NULL, which
              // means every item here gets a FavouriteCategoryEntity.
              if (_tmpGameIdIsNull && _tmpPositionIsNull) {
                _tmpFavouriteCategory = null;
              } else {
                final int _tmpGameId_1;
                _tmpGameId_1 = _cursor.getInt(_cursorIndexOfGameId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _tmpFavouriteCategory = new FavouriteCategoryEntity(_tmpGameId_1,_tmpPosition);
              }
              _item = new GameWithFavourite(_tmpGame,_tmpFavouriteCategory);
              _result.add(_item);
            }
            getDatabase(FavouritesDaoImpl.this).setTransactionSuccessful();
            if (_span != null) {
              _span.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          getDatabase(FavouritesDaoImpl.this).endTransaction();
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
  public Single<Integer> observeGameCount() {
    final String _sql = "SELECT COUNT(game.id) FROM game\n"
            + "         INNER JOIN recommended_category ON recommended_category.game_id = game.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.FavouritesDao");
        } else {
          _span = null;
        }
        // Unlike the list queries, this read runs without a transaction and never passes SpanStatus.OK
        // to the span. It only calls finish() on it in the finally.
        final Cursor _cursor = DBUtil.query(getDatabase(FavouritesDaoImpl.this), _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns exactly one row even for an empty join. For example, recommended rows
          // for ids 1, 2 and 7, with game rows only for 1 and 7, yield 2; an empty table yields 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmpCount;
            if (_cursor.isNull(0)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(0);
            }
            _result = _tmpCount;
          } else {
            _result = null;
          }
          // A missing or NULL count becomes EmptyResultSetException, so the Single fails instead
          // of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Observable<List<GameWithFavourite>> loadFavouriteGames() {
    // The LEFT JOIN keeps games that are not favourites, while the INNER JOIN limits rows to
    // recommended games; a game with two recommended_category rows appears twice.
    final String _sql = "SELECT `game`.`id` AS `id`, `game`.`image_url` AS `image_url`, `game`.`name` AS `name`, `game`.`orientation` AS `orientation`, `game`.`vertical_bias` AS `vertical_bias`, `game`.`code_name` AS `code_name`, `game`.`jackpot_url` AS `jackpot_url`, `game`.`split_screen_background` AS `split_screen_background`, `favourite_category`.`game_id` AS `game_id`, `favourite_category`.`position` AS `position` FROM game\n"
            + "        LEFT JOIN favourite_category ON favourite_category.game_id = game.id \n"
            + "        INNER JOIN recommended_category ON recommended_category.game_id = game.id\n"
            + "        ORDER BY recommended_category.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(database, true, new String[] {"game", "favourite_category",
        "recommended_category"}, new Callable<List<GameWithFavourite>>() {
      @Override
      public List<GameWithFavourite> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.FavouritesDao");
        } else {
          _span = null;
        }
        getDatabase(FavouritesDaoImpl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(getDatabase(FavouritesDaoImpl.this), _statement, false, null);
          try {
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
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final GameOrientation _tmpOrientation;
              final String _tmpOrientationValue;
              if (_cursor.isNull(_cursorIndexOfOrientation)) {
                _tmpOrientationValue = null;
              } else {
                _tmpOrientationValue = _cursor.getString(_cursorIndexOfOrientation);
              }
              _tmpOrientation = getConverter(FavouritesDaoImpl.this).stringToOrientation(_tmpOrientationValue);
              if (_tmpOrientation == null) {
                throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.games.model.enums.GameOrientation', but it was NULL.");
              }
              final Float _tmpVerticalBiasValue;
              if (_cursor.isNull(_cursorIndexOfVerticalBias)) {
                _tmpVerticalBiasValue = null;
              } else {
                _tmpVerticalBiasValue = _cursor.getFloat(_cursorIndexOfVerticalBias);
              }
              final VerticalBias _tmpVerticalBias;
              _tmpVerticalBias = getConverter(FavouritesDaoImpl.this).floatToVerticalBias(_tmpVerticalBiasValue);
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
              final boolean _tmpGameIdIsNull;
              _tmpGameIdIsNull = _cursor.isNull(_cursorIndexOfGameId);
              final boolean _tmpPositionIsNull;
              _tmpPositionIsNull = _cursor.isNull(_cursorIndexOfPosition);
              // Under the LEFT JOIN, a recommended game with no favourite row has both columns
              // NULL. For example, game 5 becomes GameWithFavourite(game 5, null).
              if (_tmpGameIdIsNull && _tmpPositionIsNull) {
                _tmpFavouriteCategory = null;
              } else {
                final int _tmpGameId;
                _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _tmpFavouriteCategory = new FavouriteCategoryEntity(_tmpGameId,_tmpPosition);
              }
              _item = new GameWithFavourite(_tmpGame,_tmpFavouriteCategory);
              _result.add(_item);
            }
            getDatabase(FavouritesDaoImpl.this).setTransactionSuccessful();
            if (_span != null) {
              _span.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          getDatabase(FavouritesDaoImpl.this).endTransaction();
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
  protected void showCategorized(final List<GameEntity> games,
      final List<RecommendedCategoryEntity> categories,
      final List<SplitScreenGameEntity> splitscreen) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The three batches share the transaction, so a failure in any of them rolls back all three;
      // an empty list inserts nothing.
      gameInserter.insert(games);
      recommendedInserter.insert(categories);
      splitScreenInserter.insert(splitscreen);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void presentCategorizedComposite(
      final GameCompositeEntity recommendedComposite,
      final List<RecommendedCategoryEntity> categories) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.FavouritesDao");
    } else {
      _span = null;
    }
    database.beginTransaction();
    try {
      // Writes made through this database during the super call join this outer transaction. With
      // nested Android SQLite transactions, an inner transaction that ends without being marked
      // successful causes the whole transaction to roll back.
      super.presentCategorizedComposite(recommendedComposite, categories);
      database.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }
}
