/*
 * Stores a game catalogue and four ordered category lists in a Room database and reads them back
 * as RxJava streams. Writes go through insertion adapters that upsert games, split-screen entries
 * and one category table per call inside a single transaction. Shared delete statements either
 * clear a whole category table or trim all_category from a position onward. Readers join game with
 * one category table and left-join favourite_category, returning Observables that re-query
 * whenever a watched table changes, plus Singles that count the joined rows. Most operations open
 * a child Sentry span under the current one, if there is one, and finish it in a finally block.
 */
package games.db;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import app.composite.GameCompositeEntity;
import app.games.AllCategoryEntity;
import app.games.FavouriteCategoryEntity;
import app.games.FilteredCategoryEntity;
import app.games.GameEntity;
import app.games.GameWithFavourite;
import app.games.MostPlayedCategoryEntity;
import app.games.NewCategoryEntity;
import app.games.SplitScreenGameEntity;
import app.utils.VerticalBias;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.garrimex.hry.games.model.enums.GameOrientation;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import androidx.room.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides HomeScreenPresenter methods with SQL against the database given to the constructor. It
 * keeps no mutable state of its own, only adapters and statements built once and reused on every
 * call.
 */
public final class GameListDaoImpl extends HomeScreenPresenter {
    /**
     * Database that every adapter, shared statement and query below runs on; its beginTransaction
     * and endTransaction bracket every write and most reads.
     */
    private final RoomDatabase __db;

    /**
     * One converter instance shared by the game adapter's bind and by every load method, turning
     * orientation into text and back, and vertical bias into a float and back.
     */
    private final Converters converters;

    /**
     * Upserts game rows, binding eight columns in the order the INSERT text lists them.
     */
    private final EntityInsertionAdapter<GameEntity> gameInsertionAdapter;

    /**
     * First of four category adapters, one per category table, each writing just a game id and a
     * position; they differ only in the table they target.
     */
    private final EntityInsertionAdapter<AllCategoryEntity> allCategoryInsertionAdapter;

    private final EntityInsertionAdapter<FilteredCategoryEntity> filteredCategoryInsertionAdapter;

    private final EntityInsertionAdapter<MostPlayedCategoryEntity> mostPlayedCategoryInsertionAdapter;

    private final EntityInsertionAdapter<NewCategoryEntity> newCategoryInsertionAdapter;

    /**
     * Upserts split_screen_game rows, each tied to a parent game id and carrying its own position.
     */
    private final EntityInsertionAdapter<SplitScreenGameEntity> splitScreenGameInsertionAdapter;

    /**
     * Empties all_category; used by resetPrimary.
     */
    private final SharedSQLiteStatement deleteAllCategoryStatement;

    /**
     * Deletes the all_category rows at or past a bound position; used by setLimit.
     */
    private final SharedSQLiteStatement deleteAllCategoryFromPositionStatement;

    /**
     * Empties filtered_category; used by resetSecondary.
     */
    private final SharedSQLiteStatement deleteFilteredCategoryStatement;

    /**
     * Empties most_played_category; used by resetTertiary.
     */
    private final SharedSQLiteStatement deleteMostPlayedCategoryStatement;

    /**
     * Empties new_category; used by resetQuaternary.
     */
    private final SharedSQLiteStatement deleteNewCategoryStatement;

    /**
     * Returns an empty list, so no converter instance has to be supplied from outside; the
     * Converters used here is built in this class's own constructor.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds every adapter and shared statement up front. None compiles SQL here: each createQuery
     * supplies its text only when the statement is first acquired.
     */
    public GameListDaoImpl(final RoomDatabase __db) {
        this.converters = new Converters();
        this.__db = __db;
        this.gameInsertionAdapter = new EntityInsertionAdapter<GameEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, GameEntity entity) {
                statement.bindLong(1, entity.getId());
                // Nullable columns take an explicit bindNull rather than being skipped. When a
                // list is inserted, the same compiled statement is rebound row after row, so an
                // unbound index would keep the previous row's value.
                if (entity.getImageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getImageUrl());
                }
                // Name is bound with no null branch, so any GameEntity passed to an insert must
                // carry a name.
                statement.bindString(3, entity.getName());
                // Orientation is stored as the text the converter produces; a null from the
                // converter is written as SQL NULL.
                final String _tmp = __getConverters().orientationToString(entity.getOrientation());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // Vertical bias is stored as a float column. The Float is widened for bindDouble,
                // so a bias that converts to 0.5f is written as 0.5.
                final Float _tmp_1 = __getConverters().verticalBiasToFloat(entity.getVerticalBias());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, _tmp_1);
                }
                // Code name, like name, has no null branch.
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

            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing
                // one instead of failing, so saving the same game twice leaves one up-to-date row.
                return "INSERT OR REPLACE INTO `game` (`id`,`image_url`,`name`,`orientation`,`vertical_bias`,`code_name`,`jackpot_url`,`split_screen_background`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.allCategoryInsertionAdapter = new EntityInsertionAdapter<AllCategoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, AllCategoryEntity entity) {
                // Both values are ints bound as longs. Position is what the matching load method
                // sorts on.
                statement.bindLong(1, entity.getGameId());
                statement.bindLong(2, entity.getPosition());
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `all_category` (`game_id`,`position`) VALUES (?,?)";
            }
        };
        // Same two-column shape for filtered_category, which loadFavourites and countFavourites
        // read.
        this.filteredCategoryInsertionAdapter = new EntityInsertionAdapter<FilteredCategoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, FilteredCategoryEntity entity) {
                statement.bindLong(1, entity.getGameId());
                statement.bindLong(2, entity.getPosition());
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `filtered_category` (`game_id`,`position`) VALUES (?,?)";
            }
        };
        // Same shape for most_played_category, read by loadRecent and countRecent.
        this.mostPlayedCategoryInsertionAdapter = new EntityInsertionAdapter<MostPlayedCategoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, MostPlayedCategoryEntity entity) {
                statement.bindLong(1, entity.getGameId());
                statement.bindLong(2, entity.getPosition());
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `most_played_category` (`game_id`,`position`) VALUES (?,?)";
            }
        };
        // Same shape for new_category, read by loadPopular and countPopular.
        this.newCategoryInsertionAdapter = new EntityInsertionAdapter<NewCategoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, NewCategoryEntity entity) {
                statement.bindLong(1, entity.getGameId());
                statement.bindLong(2, entity.getPosition());
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `new_category` (`game_id`,`position`) VALUES (?,?)";
            }
        };
        this.splitScreenGameInsertionAdapter = new EntityInsertionAdapter<SplitScreenGameEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, SplitScreenGameEntity entity) {
                // No column here has a null branch, so every SplitScreenGameEntity must have a
                // non-null image URL when inserted.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getParentId());
                statement.bindString(3, entity.getImageUrl());
                statement.bindLong(4, entity.getPosition());
            }

            @Override
            protected String createQuery() {
                // Each row points to its game through parent_game_id; onGameIds deletes rows by
                // that column.
                return "INSERT OR REPLACE INTO `split_screen_game` (`id`,`parent_game_id`,`image_url`,`position`) VALUES (?,?,?,?)";
            }
        };
        // The four statements that clear a whole table take no arguments, so each use just
        // acquires, executes and releases.
        this.deleteAllCategoryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM all_category";
                return _query;
            }
        };
        this.deleteAllCategoryFromPositionStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The comparison is >=, so the row at exactly the bound position is removed as
                // well.
                final String _query = "DELETE FROM all_category WHERE all_category.position >= ?";
                return _query;
            }
        };
        this.deleteFilteredCategoryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM filtered_category";
                return _query;
            }
        };
        this.deleteMostPlayedCategoryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM most_played_category";
                return _query;
            }
        };
        this.deleteNewCategoryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM new_category";
                return _query;
            }
        };
    }

    @Override
    public void onGameIds(final List<Integer> ids) {
        // A child span is opened only when Sentry has an active span on the current scope;
        // otherwise tracing is skipped, and every later span call is guarded by a null check.
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            // The child span is tagged with the operation db.sql.room and this DAO's name as its
            // description, the same pair every traced method here uses.
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        // Throws if the thread is inside a suspending Room transaction, where blocking DAO calls
        // like this one are not allowed.
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM split_screen_game WHERE split_screen_game.parent_game_id IN (");
        final int _inputSize = ids.size();
        // For ids [3, 7] this appends ?,? to give IN (?,?). An empty list gives IN (), which
        // SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds in list order from index 1, so 3 fills the first placeholder and 7 the second. A
        // duplicate id just repeats a value in the IN list. A null element fails on unboxing
        // before any transaction opens.
        for (Integer _item : ids) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The transaction opens only after all binding is done, so a binding failure leaves the
        // database untouched.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits the delete. If
            // executeUpdateDelete throws, this line and the OK status are skipped, and
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            // Runs on success and failure alike, so the transaction is always closed and the span,
            // if any, always finished.
            __db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }

    @Override
    public void resetPrimary() {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired outside the transaction and released in the outer
        // finally, so it goes back for reuse even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = deleteAllCategoryStatement.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (_sentry_tracing != null) {
                    _sentry_tracing.setStatus(SpanStatus.OK);
                }
            } finally {
                __db.endTransaction();
                if (_sentry_tracing != null) {
                    _sentry_tracing.finish();
                }
            }
        } finally {
            deleteAllCategoryStatement.release(_stmt);
        }
    }

    @Override
    public void resetSecondary() {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteFilteredCategoryStatement.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (_sentry_tracing != null) {
                    _sentry_tracing.setStatus(SpanStatus.OK);
                }
            } finally {
                __db.endTransaction();
                if (_sentry_tracing != null) {
                    _sentry_tracing.finish();
                }
            }
        } finally {
            deleteFilteredCategoryStatement.release(_stmt);
        }
    }

    @Override
    public void resetTertiary() {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteMostPlayedCategoryStatement.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (_sentry_tracing != null) {
                    _sentry_tracing.setStatus(SpanStatus.OK);
                }
            } finally {
                __db.endTransaction();
                if (_sentry_tracing != null) {
                    _sentry_tracing.finish();
                }
            }
        } finally {
            deleteMostPlayedCategoryStatement.release(_stmt);
        }
    }

    @Override
    public void resetQuaternary() {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteNewCategoryStatement.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (_sentry_tracing != null) {
                    _sentry_tracing.setStatus(SpanStatus.OK);
                }
            } finally {
                __db.endTransaction();
                if (_sentry_tracing != null) {
                    _sentry_tracing.finish();
                }
            }
        } finally {
            deleteNewCategoryStatement.release(_stmt);
        }
    }

    @Override
    public void setLimit(final int position) {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllCategoryFromPositionStatement.acquire();
        int _argIndex = 1;
        // The single placeholder is bound before the transaction opens, while this caller holds
        // the acquired statement.
        _stmt.bindLong(_argIndex, position);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (_sentry_tracing != null) {
                    _sentry_tracing.setStatus(SpanStatus.OK);
                }
            } finally {
                __db.endTransaction();
                if (_sentry_tracing != null) {
                    _sentry_tracing.finish();
                }
            }
        } finally {
            deleteAllCategoryFromPositionStatement.release(_stmt);
        }
    }

    @Override
    public Observable<List<GameWithFavourite>> loadGames() {
        // INNER JOIN drops games with no all_category row. LEFT JOIN keeps games without a
        // favourite row, filling game_id and position with NULL. The column order of this SELECT
        // fixes the cursor indices used below.
        final String _sql = "SELECT `game`.`id` AS `id`, `game`.`image_url` AS `image_url`, `game`.`name` AS `name`, `game`.`orientation` AS `orientation`, `game`.`vertical_bias` AS `vertical_bias`, `game`.`code_name` AS `code_name`, `game`.`jackpot_url` AS `jackpot_url`, `game`.`split_screen_background` AS `split_screen_background`, `favourite_category`.`game_id` AS `game_id`, `favourite_category`.`position` AS `position` FROM game\n         LEFT JOIN favourite_category ON favourite_category.game_id = game.id\n         INNER JOIN all_category ON all_category.game_id = game.id\n         ORDER BY all_category.position ASC";
        final int _argCount = 0;
        // One query object serves every run of this Observable's callable. It is released only in
        // finalize, when the callable itself is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // The true flag runs each query in a transaction. The table array is what Room watches for
        // invalidation, so a table the query reads but that is missing here would not trigger a
        // new emission.
        return RxRoom.createObservable(__db, true, new String[] {"game","favourite_category","all_category"}, new Callable<List<GameWithFavourite>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<GameWithFavourite> call() throws Exception {
                // The span is opened inside call, so each re-query after a table change gets its
                // own span.
                final ISpan _parentSpan = Sentry.getSpan();
                ISpan _sentry_tracing;
                if (_parentSpan != null) {
                    _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
                } else {
                    _sentry_tracing = null;
                }
                // The rows are read inside a transaction so that they all come from one consistent
                // state. Success is marked only after the whole cursor has been mapped.
                __db.beginTransaction();
                List<GameWithFavourite> _result;
                try {
                    // False tells Room not to copy the cursor first, so rows are read straight
                    // from it while the transaction is open; null means no cancellation signal.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Indices 0 to 9 follow the SELECT's column order exactly; reordering the
                        // SELECT without changing these would read the wrong columns.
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
                        // The cursor's row count presizes the list. A query with no rows produces
                        // an empty list, not an error.
                        _result = new ArrayList<GameWithFavourite>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final GameWithFavourite _item;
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
                            // The orientation text goes through the converter. If the converter
                            // returns null for the value it is given, the row throws and the
                            // Observable ends with an error instead of emitting a partial list.
                            if (_cursor.isNull(_cursorIndexOfOrientation)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfOrientation);
                            }
                            _tmpOrientation = __getConverters().stringToOrientation(_tmp);
                            if (_tmpOrientation == null) {
                                throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.games.model.enums.GameOrientation', but it was NULL.");
                            }
                            final VerticalBias _tmpVerticalBias;
                            final Float _tmp_1;
                            // A NULL bias is passed on as a null Float, and the converter decides
                            // what VerticalBias that becomes; unlike orientation, no null check
                            // follows.
                            if (_cursor.isNull(_cursorIndexOfVerticalBias)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getFloat(_cursorIndexOfVerticalBias);
                            }
                            _tmpVerticalBias = __getConverters().floatToVerticalBias(_tmp_1);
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
                            // Arguments must follow GameEntity's constructor order: id, image URL,
                            // name, orientation, bias, code name, jackpot URL, split-screen
                            // background.
                            final GameEntity _tmpGame = new GameEntity(_tmpId,_tmpImageUrl,_tmpName,_tmpOrientation,_tmpVerticalBias,_tmpCodeName,_tmpJackpotUrl,_tmpSplitScreenBackground);
                            final FavouriteCategoryEntity _tmpFavouriteCategory;
                            // The favourite is null only when both joined columns are NULL, which
                            // is what an unmatched LEFT JOIN row looks like. Otherwise both
                            // columns are read as ints and wrapped in a FavouriteCategoryEntity.
                            if (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfPosition)) {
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
                        // Reached only after every row is mapped; a throw inside the loop skips
                        // it, so the transaction ends unmarked.
                        __db.setTransactionSuccessful();
                        if (_sentry_tracing != null) {
                            _sentry_tracing.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        // The cursor is closed in its own finally, before the outer
                        // endTransaction, even when mapping throws.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
                // The list is returned only after the transaction has ended and the span has
                // finished.
                return _result;
            }
        });
    }

    @Override
    public Observable<List<GameWithFavourite>> loadFavourites() {
        final String _sql = "SELECT `game`.`id` AS `id`, `game`.`image_url` AS `image_url`, `game`.`name` AS `name`, `game`.`orientation` AS `orientation`, `game`.`vertical_bias` AS `vertical_bias`, `game`.`code_name` AS `code_name`, `game`.`jackpot_url` AS `jackpot_url`, `game`.`split_screen_background` AS `split_screen_background`, `favourite_category`.`game_id` AS `game_id`, `favourite_category`.`position` AS `position` FROM game\n         LEFT JOIN favourite_category ON favourite_category.game_id = game.id\n         INNER JOIN filtered_category ON filtered_category.game_id = game.id\n         ORDER BY filtered_category.position ASC";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Watches filtered_category instead of all_category, so a write to all_category alone does
        // not re-run this query.
        return RxRoom.createObservable(__db, true, new String[] {"game","favourite_category","filtered_category"}, new Callable<List<GameWithFavourite>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<GameWithFavourite> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                ISpan _sentry_tracing;
                if (_parentSpan != null) {
                    _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
                } else {
                    _sentry_tracing = null;
                }
                // Same transactional read as in loadGames: the list is built from one consistent
                // state, and a throw leaves the transaction unmarked.
                __db.beginTransaction();
                List<GameWithFavourite> _result;
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                        _result = new ArrayList<GameWithFavourite>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final GameWithFavourite _item;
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
                            _tmpOrientation = __getConverters().stringToOrientation(_tmp);
                            // Same non-null orientation rule as loadGames: a single row whose
                            // orientation converts to null fails the whole emission.
                            if (_tmpOrientation == null) {
                                throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.games.model.enums.GameOrientation', but it was NULL.");
                            }
                            final VerticalBias _tmpVerticalBias;
                            final Float _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfVerticalBias)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getFloat(_cursorIndexOfVerticalBias);
                            }
                            _tmpVerticalBias = __getConverters().floatToVerticalBias(_tmp_1);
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
                            final GameEntity _tmpGame = new GameEntity(_tmpId,_tmpImageUrl,_tmpName,_tmpOrientation,_tmpVerticalBias,_tmpCodeName,_tmpJackpotUrl,_tmpSplitScreenBackground);
                            final FavouriteCategoryEntity _tmpFavouriteCategory;
                            // A game that is listed in filtered_category but has no favourite row
                            // still appears, with a null favourite.
                            if (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfPosition)) {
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
                        __db.setTransactionSuccessful();
                        if (_sentry_tracing != null) {
                            _sentry_tracing.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
                return _result;
            }
        });
    }

    @Override
    public Observable<List<GameWithFavourite>> loadRecent() {
        final String _sql = "SELECT `game`.`id` AS `id`, `game`.`image_url` AS `image_url`, `game`.`name` AS `name`, `game`.`orientation` AS `orientation`, `game`.`vertical_bias` AS `vertical_bias`, `game`.`code_name` AS `code_name`, `game`.`jackpot_url` AS `jackpot_url`, `game`.`split_screen_background` AS `split_screen_background`, `favourite_category`.`game_id` AS `game_id`, `favourite_category`.`position` AS `position` FROM game\n        LEFT JOIN favourite_category ON favourite_category.game_id = game.id \n        INNER JOIN most_played_category ON most_played_category.game_id = game.id\n        ORDER BY most_played_category.position ASC";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Invalidated by game, favourite_category and most_played_category, which are the tables
        // this SQL reads.
        return RxRoom.createObservable(__db, true, new String[] {"game","favourite_category","most_played_category"}, new Callable<List<GameWithFavourite>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<GameWithFavourite> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                ISpan _sentry_tracing;
                if (_parentSpan != null) {
                    _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
                } else {
                    _sentry_tracing = null;
                }
                __db.beginTransaction();
                List<GameWithFavourite> _result;
                try {
                    // A fresh cursor is opened on every run, while the query object is shared
                    // across runs.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                        _result = new ArrayList<GameWithFavourite>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final GameWithFavourite _item;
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
                            _tmpOrientation = __getConverters().stringToOrientation(_tmp);
                            // A null orientation here ends this Observable with an
                            // IllegalStateException; later table changes no longer re-query for
                            // that subscriber.
                            if (_tmpOrientation == null) {
                                throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.games.model.enums.GameOrientation', but it was NULL.");
                            }
                            final VerticalBias _tmpVerticalBias;
                            final Float _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfVerticalBias)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getFloat(_cursorIndexOfVerticalBias);
                            }
                            _tmpVerticalBias = __getConverters().floatToVerticalBias(_tmp_1);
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
                            final GameEntity _tmpGame = new GameEntity(_tmpId,_tmpImageUrl,_tmpName,_tmpOrientation,_tmpVerticalBias,_tmpCodeName,_tmpJackpotUrl,_tmpSplitScreenBackground);
                            final FavouriteCategoryEntity _tmpFavouriteCategory;
                            // Favourite is present whenever either joined column is non-NULL, and
                            // is null only when both are.
                            if (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfPosition)) {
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
                        __db.setTransactionSuccessful();
                        if (_sentry_tracing != null) {
                            _sentry_tracing.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
                return _result;
            }
        });
    }

    @Override
    public Observable<List<GameWithFavourite>> loadPopular() {
        final String _sql = "SELECT `game`.`id` AS `id`, `game`.`image_url` AS `image_url`, `game`.`name` AS `name`, `game`.`orientation` AS `orientation`, `game`.`vertical_bias` AS `vertical_bias`, `game`.`code_name` AS `code_name`, `game`.`jackpot_url` AS `jackpot_url`, `game`.`split_screen_background` AS `split_screen_background`, `favourite_category`.`game_id` AS `game_id`, `favourite_category`.`position` AS `position` FROM game\n         LEFT JOIN favourite_category ON favourite_category.game_id = game.id\n         INNER JOIN new_category ON new_category.game_id = game.id\n         ORDER BY new_category.position ASC";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Watches new_category along with game and favourite_category, so toggling a favourite
        // also triggers a re-query here.
        return RxRoom.createObservable(__db, true, new String[] {"game","favourite_category","new_category"}, new Callable<List<GameWithFavourite>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<GameWithFavourite> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                ISpan _sentry_tracing;
                if (_parentSpan != null) {
                    _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
                } else {
                    _sentry_tracing = null;
                }
                __db.beginTransaction();
                List<GameWithFavourite> _result;
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                        // Presized from the cursor count; no rows gives an empty list.
                        _result = new ArrayList<GameWithFavourite>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final GameWithFavourite _item;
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
                            _tmpOrientation = __getConverters().stringToOrientation(_tmp);
                            // Same non-null orientation rule as the other load methods.
                            if (_tmpOrientation == null) {
                                throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.games.model.enums.GameOrientation', but it was NULL.");
                            }
                            final VerticalBias _tmpVerticalBias;
                            final Float _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfVerticalBias)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getFloat(_cursorIndexOfVerticalBias);
                            }
                            _tmpVerticalBias = __getConverters().floatToVerticalBias(_tmp_1);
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
                            final GameEntity _tmpGame = new GameEntity(_tmpId,_tmpImageUrl,_tmpName,_tmpOrientation,_tmpVerticalBias,_tmpCodeName,_tmpJackpotUrl,_tmpSplitScreenBackground);
                            final FavouriteCategoryEntity _tmpFavouriteCategory;
                            if (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfPosition)) {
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
                        // Marks the read transaction successful only after every new_category row
                        // has been mapped.
                        __db.setTransactionSuccessful();
                        if (_sentry_tracing != null) {
                            _sentry_tracing.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
                return _result;
            }
        });
    }

    @Override
    public Single<Integer> countGames() {
        final String _sql = "SELECT COUNT(game.id) FROM game\n         INNER JOIN all_category ON all_category.game_id = game.id";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // The callable runs on each subscription. Unlike the load methods it is not tied to table
        // changes, so a fresh count needs a fresh subscription.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                ISpan _sentry_tracing;
                if (_parentSpan != null) {
                    _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
                } else {
                    _sentry_tracing = null;
                }
                // A single aggregate statement is queried here without opening a transaction.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // If there is no first row or the value is NULL, _result stays null and
                    // becomes an EmptyResultSetException, so the Single errors. An aggregate COUNT
                    // with no GROUP BY yields one non-NULL row, 0 for an empty join.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closes the cursor and finishes the span whether the count returned or threw.
                    _cursor.close();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
            }
        });
    }

    @Override
    public Single<Integer> countFavourites() {
        final String _sql = "SELECT COUNT(game.id) FROM game\n         INNER JOIN filtered_category ON filtered_category.game_id = game.id";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                ISpan _sentry_tracing;
                if (_parentSpan != null) {
                    _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
                } else {
                    _sentry_tracing = null;
                }
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final Integer _result;
                        if (_cursor.moveToFirst()) {
                            final Integer _tmp;
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(0);
                            }
                            _result = _tmp;
                        } else {
                            _result = null;
                        }
                        // Thrown before setTransactionSuccessful, so the transaction ends unmarked
                        // and the Single errors.
                        if (_result == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                        }
                        __db.setTransactionSuccessful();
                        if (_sentry_tracing != null) {
                            _sentry_tracing.setStatus(SpanStatus.OK);
                        }
                        return _result;
                    } finally {
                        // The cursor closes before the outer finally ends the transaction and
                        // finishes the span.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
            }
        });
    }

    @Override
    public Single<Integer> countRecent() {
        final String _sql = "SELECT COUNT(game.id) FROM game\n         INNER JOIN most_played_category ON most_played_category.game_id = game.id";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                ISpan _sentry_tracing;
                if (_parentSpan != null) {
                    _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
                } else {
                    _sentry_tracing = null;
                }
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
            }
        });
    }

    @Override
    public Single<Integer> countPopular() {
        final String _sql = "SELECT COUNT(game.id) FROM game\n         INNER JOIN new_category ON new_category.game_id = game.id";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                ISpan _sentry_tracing;
                if (_parentSpan != null) {
                    _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
                } else {
                    _sentry_tracing = null;
                }
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
            }
        });
    }

    @Override
    protected void showGames(final List<GameEntity> gameList,
            final List<AllCategoryEntity> categoryList,
            final List<SplitScreenGameEntity> splitScreenList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Games are written first, then the rows that carry their ids. Any insert that throws
            // skips setTransactionSuccessful and rolls all three back. An empty list simply
            // inserts nothing.
            gameInsertionAdapter.insert(gameList);
            allCategoryInsertionAdapter.insert(categoryList);
            splitScreenGameInsertionAdapter.insert(splitScreenList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void showOtherGames(final List<GameEntity> gameList,
            final List<FilteredCategoryEntity> categoryList,
            final List<SplitScreenGameEntity> splitScreenList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            gameInsertionAdapter.insert(gameList);
            filteredCategoryInsertionAdapter.insert(categoryList);
            splitScreenGameInsertionAdapter.insert(splitScreenList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void showFilteredGames(final List<GameEntity> gameList,
            final List<MostPlayedCategoryEntity> categoryList,
            final List<SplitScreenGameEntity> splitScreenList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            gameInsertionAdapter.insert(gameList);
            mostPlayedCategoryInsertionAdapter.insert(categoryList);
            splitScreenGameInsertionAdapter.insert(splitScreenList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void showLimitedGames(final List<GameEntity> gameList,
            final List<NewCategoryEntity> categoryList,
            final List<SplitScreenGameEntity> splitScreenList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            gameInsertionAdapter.insert(gameList);
            newCategoryInsertionAdapter.insert(categoryList);
            splitScreenGameInsertionAdapter.insert(splitScreenList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void presentWithCategories(final GameCompositeEntity composite,
            final List<AllCategoryEntity> categoryList) {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.beginTransaction();
        try {
            // Transactions begun by methods called from here nest inside this one; if any nested
            // one ends without success, this outer transaction rolls back too.
            super.presentWithCategories(composite, categoryList);
            __db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }

    @Override
    public void presentWithOtherCategories(final GameCompositeEntity composite,
            final List<FilteredCategoryEntity> categoryList) {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.beginTransaction();
        try {
            super.presentWithOtherCategories(composite, categoryList);
            __db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }

    @Override
    public void refreshAndPresent(final GameCompositeEntity composite,
            final List<AllCategoryEntity> categoryList) {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.beginTransaction();
        try {
            super.refreshAndPresent(composite, categoryList);
            __db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }

    @Override
    public void refreshAndPresentOther(final GameCompositeEntity composite,
            final List<FilteredCategoryEntity> categoryList) {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.beginTransaction();
        try {
            super.refreshAndPresentOther(composite, categoryList);
            __db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }

    @Override
    public void refreshAndShow(final GameCompositeEntity composite,
            final List<MostPlayedCategoryEntity> categoryList) {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.beginTransaction();
        try {
            super.refreshAndShow(composite, categoryList);
            __db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }

    @Override
    public void refreshAndShowOther(final GameCompositeEntity composite,
            final List<NewCategoryEntity> categoryList) {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _sentry_tracing;
        if (_parentSpan != null) {
            _sentry_tracing = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.games.db.GameListDao");
        } else {
            _sentry_tracing = null;
        }
        __db.beginTransaction();
        try {
            super.refreshAndShowOther(composite, categoryList);
            __db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }

    /**
     * Used by the game adapter and by every load callable; it returns the one instance created in
     * the constructor.
     */
    private Converters __getConverters() {
        return converters;
    }
}
