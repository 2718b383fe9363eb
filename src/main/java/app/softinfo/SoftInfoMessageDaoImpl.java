/*
 * Room data access for the stored soft info messages: insertAll writes a batch of entities and
 * findById reads one back by its id. Both return deferred Rx sources, so no database work happens
 * until a subscriber arrives, and each subscription runs it again. Each run opens its own Sentry
 * child span, which is finished in a finally block whether the database call succeeds or throws.
 */
package app.softinfo;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.SpanStatus;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the SoftInfoMessageEntity table. Each database call is traced as a child Sentry
 * span, but only while a parent span is active.
 */
public final class SoftInfoMessageDaoImpl implements SoftInfoMessageDao {
    /**
     * The database that the insert transaction and the query both run against.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SoftInfoMessageEntity> __insertionAdapterOfSoftInfoMessageEntity;

    public SoftInfoMessageDaoImpl(RoomDatabase database) {
        this.__db = database;
        // One insert statement, reused for every entity of a batch.
        this.__insertionAdapterOfSoftInfoMessageEntity = new EntityInsertionAdapter<SoftInfoMessageEntity>(database) {
            @Override
            protected String createQuery() {
                // OR IGNORE skips an entity whose id is already stored, so its text is kept.
                return "INSERT OR IGNORE INTO `SoftInfoMessageEntity` (`id`,`text`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SoftInfoMessageEntity value) {
                // Bind indexes are 1-based and follow the column list above: 1 is id, 2 is text.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getText());
            }
        };
    }

    /**
     * Both columns are plain strings, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable insertAll(final SoftInfoMessageEntity... entities) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ISpan _sentryTracer = Sentry.getSpan();
                ISpan _sentrySpan = _sentryTracer != null ? _sentryTracer
                        .startChild("db.sql.room", "app.softinfo.SoftInfoMessageDao") :
                        null;
                // The whole batch shares one transaction: if any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back the rest, so a
                // failure on the second of three entities leaves none of them stored.
                SoftInfoMessageDaoImpl.this.__db.beginTransaction();
                try {
                    SoftInfoMessageDaoImpl.this.__insertionAdapterOfSoftInfoMessageEntity.insert(entities);
                    SoftInfoMessageDaoImpl.this.__db.setTransactionSuccessful();
                    // The span is marked OK only on success; after an exception it is finished
                    // without that status.
                    if( _sentrySpan != null )
                        _sentrySpan.setStatus(SpanStatus.OK);
                    return null;
                } finally {
                    SoftInfoMessageDaoImpl.this.__db.endTransaction();
                    if( _sentrySpan != null )
                        _sentrySpan.finish();
                }
            }
        });
    }

    @Override
    public Maybe<SoftInfoMessageEntity> findById(final String id) {
        // The query is built and bound once, when findById is called, and released only when the
        // callable is finalized, so each subscription reruns the same bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SoftInfoMessageEntity WHERE id = ?", 1);
        _statement.bindString(1, id);
        return Maybe.fromCallable(new Callable<SoftInfoMessageEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public SoftInfoMessageEntity call() throws Exception {
                SoftInfoMessageEntity _result = null;
                ISpan _sentryTracer = Sentry.getSpan();
                ISpan _sentrySpan = _sentryTracer != null ? _sentryTracer
                        .startChild("db.sql.room", "app.softinfo.SoftInfoMessageDao") :
                        null;
                final Cursor _cursor = DBUtil.query(SoftInfoMessageDaoImpl.this.__db, _statement, false, null);
                try {
                    // Throws if the table lacks either column, which fails the Maybe instead of
                    // reading a wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    // No stored row yields null, so the Maybe completes empty.
                    if (_cursor.moveToFirst()) {
                        // Only the first matching row is read; any further rows are ignored.
                        _result = new SoftInfoMessageEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfText));
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the span finished even when reading a row throws.
                    _cursor.close();
                    if( _sentrySpan != null )
                        _sentrySpan.finish();
                }
            }
        });
    }
}
