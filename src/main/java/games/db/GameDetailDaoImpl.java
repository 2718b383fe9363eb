/*
 * Reads and writes game rows and their split-screen child rows through a Room database, with a
 * Sentry child span around most operations. showGames stores games and split-screen entries
 * together with insert-or-replace, and onGameIds deletes split-screen rows by parent game id.
 * loadGame returns a Maybe that, when subscribed, reads one game joined with its optional
 * favourite_category row and fills its split-screen list through querySplitScreenGames, keyed by
 * the game id. presentComposite runs the superclass logic inside a transaction opened here. The
 * span is finished with OK after the work succeeds, and finished again in the finally block so an
 * exception still closes it.
 */
package games.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.composite.GameCompositeEntity;
import app.games.FavouriteCategoryEntity;
import app.games.GameEntity;
import app.games.GameWithAttributes;
import app.games.SplitScreenGameEntity;
import app.utils.VerticalBias;

import cz.garrimex.hry.games.model.enums.GameOrientation;

import io.reactivex.rxjava3.core.Maybe;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDetailDaoImpl extends GameDetailPresenter {
  // Shared by every statement and transaction in this class; all reads and writes go through this
  // one database.
  private final RoomDatabase database;

  // Converts GameOrientation to and from String and VerticalBias to and from Float; the insert
  // binding and the loadGame mapping both rely on these two pairs agreeing.
  private final Converters converters = new Converters();

  // Writes game rows with INSERT OR REPLACE, so a game whose id already exists is overwritten
  // rather than rejected.
  private final EntityInsertionAdapter<GameEntity> __insertionAdapterOfGameEntity;

  private final EntityInsertionAdapter<SplitScreenGameEntity> __insertionAdapterOfSplitScreenGameEntity;

  public GameDetailDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 8 used below; reordering one without
        // the other shifts values into the wrong columns.
        return "INSERT OR REPLACE INTO `game` (`id`,`image_url`,`name`,`orientation`,`vertical_bias`,`code_name`,`jackpot_url`,`split_screen_background`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.getId());
        // Image URL, orientation, vertical bias, jackpot URL and split-screen background may be
        // stored as NULL; name and code name are bound with no null check, so they are expected to
        // be non-null.
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        stmt.bindString(3, value.getName());
        // The orientation is stored as the converter's string, and a null conversion becomes a
        // NULL column, which loadGame later refuses with IllegalStateException.
        final String _tmp = converters.orientationToString(value.getOrientation());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The bias is unboxed from Float and widened to double for binding; loading reads it back
        // with getFloat.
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
    // Writes split-screen rows with INSERT OR REPLACE keyed on their id; the parent id ties each
    // row to a game.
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
  }

  // Fills the lists already placed in _map, keyed by parent game id, with matching
  // split_screen_game rows. Each key must map to a non-null list created by the caller, and rows
  // whose parent id is not a key are skipped. An empty map returns at once without touching the
  // database.
  private void querySplitScreenGames(final LongSparseArray<ArrayList<SplitScreenGameEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in chunks when the keys exceed SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The helper splits the keys into smaller maps and calls this method again for each, so
      // every key still gets its rows.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (newMap) -> {
        querySplitScreenGames(newMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`parent_game_id`,`image_url`,`position` FROM `split_screen_game` WHERE `parent_game_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key: keys 5 and 9 give "IN (?,?)", with 5 bound at index 1 and 9 at
    // index 2 by the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // With no parent_game_id column the method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_game_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<SplitScreenGameEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SplitScreenGameEntity _item_1;
          final int _tmpId;
          // Values are read by position 0 to 3, which matches the column order of the SELECT built
          // above.
          _tmpId = _cursor.getInt(0);
          final int _tmpParentId;
          _tmpParentId = _cursor.getInt(1);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(2);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(3);
          _item_1 = new SplitScreenGameEntity(_tmpId,_tmpParentId,_tmpImageUrl,_tmpPosition);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports no converter classes to be supplied from outside; Converters is created directly in a
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void onGameIds(final List<Integer> ids) {
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_tracingChild = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameDetailDao") : null;
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM split_screen_game WHERE split_screen_game.parent_game_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound outside the transaction, so only the delete itself runs
    // inside it.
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
  public Maybe<GameWithAttributes> loadGame(final int id) {
    final String _sql = "SELECT game.*, favourite_category.* FROM game\n"
            + "        LEFT JOIN favourite_category ON favourite_category.game_id = game.id\n"
            + "        WHERE game.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<GameWithAttributes>() {
      @Override
      public GameWithAttributes call() throws Exception {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_tracingChild = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameDetailDao") : null;
        // The game query and the split-screen query run in one transaction so both read the same
        // state of the tables.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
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
            // First pass: every distinct game id in the result gets an empty list, e.g. a single
            // row for game 7 yields one key, 7, mapped to an empty list.
            final LongSparseArray<ArrayList<SplitScreenGameEntity>> _collectionSplitScreenGames = new LongSparseArray<ArrayList<SplitScreenGameEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SplitScreenGameEntity> _tmpGamesCollection = _collectionSplitScreenGames.get(_tmpKey);
              if (_tmpGamesCollection == null) {
                _tmpGamesCollection = new ArrayList<SplitScreenGameEntity>();
                _collectionSplitScreenGames.put(_tmpKey, _tmpGamesCollection);
              }
            }
            // Rewinds the cursor after the key pass so the mapping pass can read rows again.
            _cursor.moveToPosition(-1);
            // The lists are filled before mapping so the GameWithAttributes built below receives
            // the populated list, not an empty one.
            querySplitScreenGames(_collectionSplitScreenGames);
            final GameWithAttributes _result;
            // Only the first row is mapped. If there is no row, the result is null and the Maybe completes
            // empty.
            if (_cursor.moveToFirst()) {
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
              // A game whose orientation converts to null fails the Maybe with
              // IllegalStateException instead of producing a game.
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
              final FavouriteCategoryEntity _tmpFavouriteCategoryEntity;
              // The favourite is built unless both joined columns are NULL, which is what the LEFT
              // JOIN returns when the game has no favourite_category row.
              if (!(_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfPosition))) {
                final int _tmpGameId;
                _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _tmpFavouriteCategoryEntity = new FavouriteCategoryEntity(_tmpGameId,_tmpPosition);
              }  else  {
                _tmpFavouriteCategoryEntity = null;
              }
              ArrayList<SplitScreenGameEntity> _tmpSplitScreenGamesCollection = null;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // The key pass stored every game id, so this lookup returns a list, possibly empty,
              // never null.
              _tmpSplitScreenGamesCollection = _collectionSplitScreenGames.get(_tmpKey_1);
              _result = new GameWithAttributes(_tmpGame,_tmpFavouriteCategoryEntity,_tmpSplitScreenGamesCollection);
            } else {
              _result = null;
            }
            // Success is marked only after mapping finishes; an exception skips this line and the
            // transaction ends without it.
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
        // Returns the bound query to Room's pool once the callable is garbage collected, since it
        // has to outlive every subscription.
        _statement.release();
      }
    });
  }

  @Override
  protected void showGames(final List<GameEntity> games,
      final List<SplitScreenGameEntity> splitScreens) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfGameEntity.insert(games);
      __insertionAdapterOfSplitScreenGameEntity.insert(splitScreens);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void presentComposite(final GameCompositeEntity gameComposite) {
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_tracingChild = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameDetailDao") : null;
    database.beginTransaction();
    try {
      super.presentComposite(gameComposite);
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
