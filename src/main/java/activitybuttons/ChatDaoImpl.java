/*
 * Stores and reads chat activities, their buttons and a single session record through Room on
 * SQLite, and wraps each public database method in a Sentry child span when a parent span exists.
 * Writes go through insertion adapters and shared DELETE statements that the constructor builds
 * once. Each write runs in a transaction that rolls back if any statement throws. Reads turn
 * cursor rows back into entities with the shared enum converter; observeActivities loads the
 * activity rows, then fetches all their buttons with batched IN queries keyed by activity id, and
 * pairs the two. The Rx-returning methods do nothing until subscribed, while the void methods run
 * at once on the caller's thread.
 */
package activitybuttons;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import app.activity.EnumValueConverter;

import app.chat.entity.ActivityAndButtons;
import app.chat.entity.ActivityEntity;
import app.chat.entity.ButtonEntity;
import app.chat.entity.SessionEntity;

import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.garrimex.chatapi.model.enums.ActivityType;
import cz.garrimex.chatapi.model.enums.ButtonType;
import cz.garrimex.chatapi.model.enums.Gender;
import cz.garrimex.chatapi.model.enums.UserType;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the abstract persistence methods of ActivityButtonsPresenter against one
 * RoomDatabase; every adapter and statement below is bound to that same instance.
 */
public final class ChatDaoImpl extends ActivityButtonsPresenter {
    /**
     * One converter maps ButtonType, ActivityType, UserType and Gender to and from stored
     * integers, for both the insert binders and the cursor readers.
     */
    private final EnumValueConverter __converters = new EnumValueConverter();
    private final RoomDatabase __db;
    /**
     * Each insertion adapter keeps a compiled INSERT OR REPLACE statement for its table and binds
     * one entity per row, so a row whose key already exists is overwritten instead of failing the
     * insert.
     */
    private final EntityInsertionAdapter<ActivityEntity> __insertionAdapterOfActivityEntity;
    private final EntityInsertionAdapter<ButtonEntity> __insertionAdapterOfButtonEntity;
    private final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;
    /**
     * The shared DELETE statements are acquired per call and must be released in finally, or later
     * callers cannot reuse the compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearActivities;
    private final SharedSQLiteStatement __preparedStmtOfClearButtons;

    public ChatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds ButtonEntity fields to the five placeholders; the order of the bind calls must
        // match the column list returned by createQuery.
        this.__insertionAdapterOfButtonEntity = new EntityInsertionAdapter<ButtonEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ButtonEntity entity) {
                statement.bindLong(1, entity.getForeignId());
                // Strings are checked for null first because binding a null String directly
                // throws; an explicit SQL NULL is bound instead.
                if (entity.getButtonLabel() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getButtonLabel());
                }
                if (entity.getButtonContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getButtonContent());
                }
                // A button type the converter maps to null is stored as SQL NULL, and reading such
                // a row back in the relationship fetch throws IllegalStateException.
                Integer index = ChatDaoImpl.this.__converters.buttonTypeToValue(entity.getButtonType());
                if (index == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, index.intValue());
                }
                statement.bindLong(5, entity.getPosition());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) stores NULL in id when the fifth bound value is 0 and the value
                // itself otherwise; for example 0 becomes NULL while 3 stays 3.
                return "INSERT OR REPLACE INTO `button` (`activity_id`,`button_label`,`button_content`,`button_type`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
        };
        this.__insertionAdapterOfActivityEntity = new EntityInsertionAdapter<ActivityEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ActivityEntity entity) {
                // Binds the seven activity columns in the order of the INSERT column list; each
                // enum field goes through the converter, and a null result binds SQL NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getMessage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMessage());
                }
                statement.bindLong(3, entity.getTimestamp());
                Integer index = ChatDaoImpl.this.__converters.otherTypeToValue(entity.getType());
                if (index == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, index.intValue());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserName());
                }
                Integer usertypeId = ChatDaoImpl.this.__converters.userTypeToId(entity.getUserType());
                if (usertypeId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, usertypeId.intValue());
                }
                Integer genderValue = ChatDaoImpl.this.__converters.genderToValue(entity.getGender());
                if (genderValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, genderValue.intValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `activity` (`id`,`message`,`timestamp`,`type`,`user`,`userId`,`gender`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Session rows have three columns; writing a session whose id already exists replaces its
        // hash and localId.
        this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, SessionEntity entity) {
                statement.bindLong(1, entity.getSessionId());
                if (entity.getHash() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getHash());
                }
                statement.bindLong(3, entity.getLocalId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `session` (`id`,`hash`,`localId`) VALUES (?,?,?)";
            }
        };
        // DELETE with no WHERE clause removes every row of its table; callers discard the row
        // count that executeUpdateDelete returns.
        this.__preparedStmtOfClearActivities = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM activity";
            }
        };
        this.__preparedStmtOfClearButtons = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM button";
            }
        };
    }

    // Loads the buttons of the given activity ids into the map's lists, in batches of at most 999 ids.
    private void __fetchRelationshipbuttonAsButtonEntity(HashMap<Long, ArrayList<ButtonEntity>> map) {
        // The key set is a live view of the map, so its size equals the map size and iterating it
        // binds each activity id exactly once.
        Set<Long> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // SQLite's default limit on bound parameters is 999, so larger maps are split into
        // batches: 2500 keys recurse as 999, 999 and 502. Each sub-map holds the same ArrayList
        // objects as the caller's map, so buttons added during recursion land in the original
        // lists.
        if (map.size() > 999) {
            HashMap<Long, ArrayList<ButtonEntity>> tmpInnerMap = new HashMap<>(999);
            Iterator<Long> it = keySet.iterator();
            int tmpIndex = 0;
            while (it.hasNext()) {
                Long key = it.next();
                tmpInnerMap.put(key, map.get(key));
                tmpIndex++;
                if (tmpIndex == 999) {
                    __fetchRelationshipbuttonAsButtonEntity(tmpInnerMap);
                    tmpInnerMap = new HashMap<>(999);
                    tmpIndex = 0;
                }
            }
            // Flushes the final partial batch; when the key count is an exact multiple of 999
            // nothing remains and no extra query runs.
            if (tmpIndex > 0) {
                __fetchRelationshipbuttonAsButtonEntity(tmpInnerMap);
            }
            return;
        }
        // Builds one IN clause with exactly one placeholder per key (three keys give IN (?,?,?))
        // and binds the keys from index 1 in iteration order.
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `activity_id`,`button_label`,`button_content`,`button_type`,`id` FROM `button` WHERE `activity_id` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        stringBuilder.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(stringBuilder.toString(), inputSize);
        Iterator<Long> iterator = keySet.iterator();
        int _argIndex = 1;
        while (iterator.hasNext()) {
            Long _item = iterator.next();
            statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The cursor is closed in finally, even when a converter throws while mapping a row.
        Cursor _cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "activity_id");
            // If the result has no activity_id column, no row can be matched to a list, so every
            // list stays as it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Rows whose activity_id is not a key are skipped and all others are appended to
                // the matching list, so an activity with no buttons keeps its empty list.
                ArrayList<ButtonEntity> _tmpRelation = map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    // Values are read by position in the SELECT column list, not by name, so
                    // reordering the columns in the query changes which field receives each value.
                    int _tmpId = _cursor.getInt(0);
                    String _tmpButtonLabel = _cursor.isNull(1) ? null : _cursor.getString(1);
                    String _tmpButtonContent = _cursor.isNull(2) ? null : _cursor.getString(2);
                    Integer _tmpButtonType = _cursor.isNull(3) ? null : Integer.valueOf(_cursor.getInt(3));
                    ButtonType _tmpButtonType2 = this.__converters.buttonTypeFromValue(_tmpButtonType);
                    // A button type that converts to null aborts the whole fetch; the exception
                    // propagates into observeActivities, whose transaction then ends without being
                    // marked successful.
                    if (_tmpButtonType2 == null) {
                        throw new IllegalStateException("Expected non-null cz.garrimex.chatapi.model.enums.ButtonType, but it was null.");
                    }
                    ButtonEntity _item3 = new ButtonEntity(_tmpId, _tmpButtonLabel, _tmpButtonContent, _tmpButtonType2);
                    _item3.setPosition(_cursor.getInt(4));
                    _tmpRelation.add(_item3);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns no external type converters, because the enum converter is created directly in a
     * field rather than registered with the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the statement held in __preparedStmtOfClearButtons inside its own transaction. The
     * statement is acquired before beginTransaction and is released last in finally, after the
     * span is finished.
     */
    @Override // activitybuttons.ActivityButtonsPresenter
    public void resetActivities() {
        // A child span is created only when Sentry reports a current span; otherwise the null
        // checks below skip every span call.
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_tracingSpan2 = null;
        if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan2 = _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.chatapi.db.ChatDao");
        }
        // Fails fast when a suspending transaction is active, because Room requires blocking DAO
        // calls to stay outside one.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearButtons.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits the delete; if
            // executeUpdateDelete throws, this is skipped, endTransaction rolls back and the span
            // never receives OK status.
            this.__db.setTransactionSuccessful();
            if (_sentry_tracingSpan2 != null) {
                _sentry_tracingSpan2.setStatus(SpanStatus.OK);
            }
        } finally {
            this.__db.endTransaction();
            if (_sentry_tracingSpan2 != null) {
                _sentry_tracingSpan2.finish();
            }
            this.__preparedStmtOfClearButtons.release(_stmt);
        }
    }

    /**
     * Same sequence as resetActivities, but it runs the statement held in
     * __preparedStmtOfClearActivities.
     */
    @Override // activitybuttons.ActivityButtonsPresenter
    public void resetButtons() {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_tracingSpan2 = null;
        if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan2 = _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.chatapi.db.ChatDao");
        }
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearActivities.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (_sentry_tracingSpan2 != null) {
                _sentry_tracingSpan2.setStatus(SpanStatus.OK);
            }
        } finally {
            this.__db.endTransaction();
            if (_sentry_tracingSpan2 != null) {
                _sentry_tracingSpan2.finish();
            }
            this.__preparedStmtOfClearActivities.release(_stmt);
        }
    }

    /**
     * Emits every activity with its buttons, ordered by timestamp ascending. It queries again each
     * time Room reports a change to the button or activity table. The second argument to
     * createObservable marks the query as transactional.
     */
    @Override // activitybuttons.ActivityButtonsPresenter
    public Observable<List<ActivityAndButtons>> observeActivities() {
        // The query object is acquired once and reused for every re-emission; it goes back to
        // Room's pool only when the callable is finalized.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM activity ORDER BY activity.timestamp ASC", 0);
        return RxRoom.createObservable(this.__db, true, new String[] { "button", "activity" }, new Callable<List<ActivityAndButtons>>() {
            @Override // java.util.concurrent.Callable
            public List<ActivityAndButtons> call() throws Exception {
                ISpan _sentry_tracingSpan = Sentry.getSpan();
                ISpan _sentry_tracingSpan2 = null;
                if (_sentry_tracingSpan != null) {
                    _sentry_tracingSpan2 = _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.chatapi.db.ChatDao");
                }
                // The activity query and the follow-up button queries share one transaction, so a
                // write between them cannot pair activities with a different set of buttons.
                ChatDaoImpl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(ChatDaoImpl.this.__db, _statement, true, null);
                    try {
                        // Columns are found by name because the query selects *; a missing column
                        // throws IllegalArgumentException before any row is read.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                        int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                        // First pass creates one empty list per distinct activity id; a repeated
                        // id reuses the list that already exists.
                        HashMap<Long, ArrayList<ButtonEntity>> _collectionbutton = new HashMap<>();
                        while (_cursor.moveToNext()) {
                            Long _tmpKey = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                            if (_collectionbutton.get(_tmpKey) == null) {
                                _collectionbutton.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second pass starts at row 0;
                        // without this, moveToNext would return false at once and the result would
                        // be empty.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place before any entity is built, so each activity is
                        // paired with its complete button list.
                        ChatDaoImpl.this.__fetchRelationshipbuttonAsButtonEntity(_collectionbutton);
                        // Sized to the row count; output order follows the cursor, which is
                        // timestamp ascending.
                        List<ActivityAndButtons> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            int _tmpId = _cursor.getInt(_cursorIndexOfId);
                            String _tmpMessage = _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage);
                            long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                            Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                            // Activity type, user type and gender must each convert to a non-null
                            // enum; any null result aborts the whole emission with
                            // IllegalStateException, which reaches subscribers as an error.
                            ActivityType _tmpType2 = ChatDaoImpl.this.__converters.otherFromValue(_tmpType);
                            if (_tmpType2 == null) {
                                throw new IllegalStateException("Expected non-null cz.garrimex.chatapi.model.enums.ActivityType, but it was null.");
                            }
                            String _tmpUsername = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
                            Integer _tmpUserType = _cursor.isNull(_cursorIndexOfUserId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfUserId));
                            UserType _tmpUserType2 = ChatDaoImpl.this.__converters.userTypeFromId(_tmpUserType);
                            if (_tmpUserType2 == null) {
                                throw new IllegalStateException("Expected non-null cz.garrimex.chatapi.model.enums.UserType, but it was null.");
                            }
                            Integer _tmpGender = _cursor.isNull(_cursorIndexOfGender) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGender));
                            Gender _tmpGender2 = ChatDaoImpl.this.__converters.genderFromValue(_tmpGender);
                            if (_tmpGender2 == null) {
                                throw new IllegalStateException("Expected non-null cz.garrimex.chatapi.model.enums.Gender, but it was null.");
                            }
                            ActivityEntity _tmpItem = new ActivityEntity(_tmpId, _tmpMessage, _tmpTimestamp, _tmpType2, _tmpUsername, _tmpUserType2, _tmpGender2);
                            // Looks the row's id up again; the empty-list fallback covers an id
                            // that has no entry in the map.
                            ArrayList<ButtonEntity> _tmpButtonCollection = _collectionbutton.get(Long.valueOf(_cursor.getLong(_cursorIndexOfId)));
                            if (_tmpButtonCollection == null) {
                                _tmpButtonCollection = new ArrayList<>();
                            }
                            ActivityAndButtons _item = new ActivityAndButtons(_tmpItem, _tmpButtonCollection);
                            _result.add(_item);
                        }
                        // Success is marked only after every row has been built, so an exception
                        // thrown while mapping ends the transaction unsuccessfully.
                        ChatDaoImpl.this.__db.setTransactionSuccessful();
                        if (_sentry_tracingSpan2 != null) {
                            _sentry_tracingSpan2.setStatus(SpanStatus.OK);
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    ChatDaoImpl.this.__db.endTransaction();
                    if (_sentry_tracingSpan2 != null) {
                        _sentry_tracingSpan2.finish();
                    }
                }
            }

            // Returns the shared query to Room's pool when the callable is garbage-collected, not
            // when a subscription ends.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads at most one session row once per subscription, with no transaction and no table
     * observation. Maybe.fromCallable completes empty when the callable returns null, so an empty
     * session table gives no value rather than an error.
     */
    @Override // activitybuttons.ActivityButtonsPresenter
    public Maybe<SessionEntity> observeSelection() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session LIMIT 1", 0);
        return Maybe.fromCallable(new Callable<SessionEntity>() {
            @Override // java.util.concurrent.Callable
            public SessionEntity call() throws Exception {
                ISpan _sentry_tracingSpan = Sentry.getSpan();
                ISpan _sentry_tracingSpan2 = null;
                if (_sentry_tracingSpan != null) {
                    _sentry_tracingSpan2 = _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.chatapi.db.ChatDao");
                }
                Cursor _cursor = DBUtil.query(ChatDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    SessionEntity _result = null;
                    // moveToFirst returns false on an empty table, which leaves the result null.
                    if (_cursor.moveToFirst()) {
                        int _tmpSessionId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpHash = _cursor.isNull(_cursorIndexOfHash) ? null : _cursor.getString(_cursorIndexOfHash);
                        int _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                        _result = new SessionEntity(_tmpSessionId, _tmpHash, _tmpLocalId);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if (_sentry_tracingSpan2 != null) {
                        _sentry_tracingSpan2.finish();
                    }
                }
            }

            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Works like observeSelection but returns a list that is re-emitted whenever the session table
     * changes. LIMIT 1 keeps the list at zero or one element, and an empty table emits an empty
     * list.
     */
    @Override // activitybuttons.ActivityButtonsPresenter
    public Observable<List<SessionEntity>> observeSessions() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session LIMIT 1", 0);
        // The second argument is false, so this single query runs without a wrapping transaction.
        return RxRoom.createObservable(this.__db, false, new String[] { "session" }, new Callable<List<SessionEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<SessionEntity> call() throws Exception {
                ISpan _sentry_tracingSpan = Sentry.getSpan();
                ISpan _sentry_tracingSpan2 = null;
                if (_sentry_tracingSpan != null) {
                    _sentry_tracingSpan2 = _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.chatapi.db.ChatDao");
                }
                Cursor _cursor = DBUtil.query(ChatDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    List<SessionEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpSessionId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpHash = _cursor.isNull(_cursorIndexOfHash) ? null : _cursor.getString(_cursorIndexOfHash);
                        int _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                        SessionEntity _item = new SessionEntity(_tmpSessionId, _tmpHash, _tmpLocalId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if (_sentry_tracingSpan2 != null) {
                        _sentry_tracingSpan2.finish();
                    }
                }
            }

            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts every button in one transaction: either all rows are written or, if any bind or
     * insert throws, none are. An empty list commits an empty transaction.
     */
    @Override // activitybuttons.ActivityButtonsPresenter
    public void showButtons(List<ButtonEntity> buttons) {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_tracingSpan2 = null;
        if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan2 = _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.chatapi.db.ChatDao");
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert with a list reuses one acquired statement, binding and executing it once per
            // button.
            this.__insertionAdapterOfButtonEntity.insert(buttons);
            this.__db.setTransactionSuccessful();
            if (_sentry_tracingSpan2 != null) {
                _sentry_tracingSpan2.setStatus(SpanStatus.OK);
            }
        } finally {
            this.__db.endTransaction();
            if (_sentry_tracingSpan2 != null) {
                _sentry_tracingSpan2.finish();
            }
        }
    }

    /**
     * Same all-or-nothing batch insert, applied to activities; a row whose id already exists is
     * replaced.
     */
    @Override // activitybuttons.ActivityButtonsPresenter
    public void showActivities(List<ActivityEntity> activities) {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_tracingSpan2 = null;
        if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan2 = _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.chatapi.db.ChatDao");
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfActivityEntity.insert(activities);
            this.__db.setTransactionSuccessful();
            if (_sentry_tracingSpan2 != null) {
                _sentry_tracingSpan2.setStatus(SpanStatus.OK);
            }
        } finally {
            this.__db.endTransaction();
            if (_sentry_tracingSpan2 != null) {
                _sentry_tracingSpan2.finish();
            }
        }
    }

    /**
     * Returns a deferred write: nothing touches the database until the Completable is subscribed.
     * Each subscription inserts the session again, replacing any row with the same id.
     */
    @Override // activitybuttons.ActivityButtonsPresenter
    public Completable endSession(final SessionEntity sessionEntity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override // java.util.concurrent.Callable
            public Void call() throws Exception {
                ISpan _sentry_tracingSpan = Sentry.getSpan();
                ISpan _sentry_tracingSpan2 = null;
                if (_sentry_tracingSpan != null) {
                    _sentry_tracingSpan2 = _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.chatapi.db.ChatDao");
                }
                // Runs on whichever thread subscribes, so the subscriber's scheduler decides where
                // this blocking work happens.
                ChatDaoImpl.this.__db.beginTransaction();
                try {
                    ChatDaoImpl.this.__insertionAdapterOfSessionEntity.insert(sessionEntity);
                    ChatDaoImpl.this.__db.setTransactionSuccessful();
                    if (_sentry_tracingSpan2 != null) {
                        _sentry_tracingSpan2.setStatus(SpanStatus.OK);
                    }
                } finally {
                    ChatDaoImpl.this.__db.endTransaction();
                    if (_sentry_tracingSpan2 != null) {
                        _sentry_tracingSpan2.finish();
                    }
                }
                // Completable.fromCallable ignores the returned value; only normal completion or a
                // thrown exception matters.
                return null;
            }
        });
    }

    /**
     * Runs the superclass's updateActivities inside one transaction, so the database work it
     * performs on this database commits only if it returns normally; an exception skips
     * setTransactionSuccessful and ends in rollback.
     */
    @Override // activitybuttons.ActivityButtonsPresenter
    public void updateActivities(List<ActivityAndButtons> activities) {
        ISpan _sentry_tracingSpan = Sentry.getSpan();
        ISpan _sentry_tracingSpan2 = null;
        if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan2 = _sentry_tracingSpan.startChild("db.sql.room", "cz.garrimex.chatapi.db.ChatDao");
        }
        this.__db.beginTransaction();
        try {
            super.updateActivities(activities);
            this.__db.setTransactionSuccessful();
            if (_sentry_tracingSpan2 != null) {
                _sentry_tracingSpan2.setStatus(SpanStatus.OK);
            }
        } finally {
            this.__db.endTransaction();
            if (_sentry_tracingSpan2 != null) {
                _sentry_tracingSpan2.finish();
            }
        }
    }
}
