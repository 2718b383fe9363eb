/*
 * Room data access for a table that holds filter rows of a name and an integer id. The read path
 * queries at most one row and emits it as a Maybe. The write path upserts one entity inside a
 * transaction and completes as a Completable. Both paths run only when the reactive type is
 * subscribed. Each opens a Sentry child span when a span is active and finishes it once the work
 * ends.
 */
package calverio;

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

public final class CalverioFilterDaoImpl implements CalverioFilterSource {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CalverioFilterEntity> __insertionAdapterOfCalverioFilterEntity;

    public CalverioFilterDaoImpl(RoomDatabase database) {
        this.__db = database;
        // The OR REPLACE clause makes an insert that conflicts with an existing row overwrite that
        // row instead of failing.
        this.__insertionAdapterOfCalverioFilterEntity = new EntityInsertionAdapter<CalverioFilterEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `CALVERIO_FILTER` (`name`,`id`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, CalverioFilterEntity value) {
                // Bind indices are 1-based and follow the column order (name, id) of the INSERT
                // statement.
                stmt.bindString(1, value.getName());
                stmt.bindLong(2, value.getId());
            }
        };
    }

    /**
     * No type converters are needed because both columns map directly to SQLite types.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Maybe<CalverioFilterEntity> observeEntities() {
        // The statement has zero bind arguments and is built once per observeEntities call. It is
        // released only when the callable is finalized, so every subscription can rerun it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `CALVERIO_FILTER`.`name` AS `name`, `CALVERIO_FILTER`.`id` AS `id` FROM CALVERIO_FILTER LIMIT 1", 0);
        return Maybe.fromCallable(new Callable<CalverioFilterEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public CalverioFilterEntity call() throws Exception {
                // The result stays null when the table is empty, and Maybe.fromCallable then
                // completes without emitting.
                CalverioFilterEntity _result = null;
                // Without an active span, tracing is skipped and the null checks below avoid
                // touching a span.
                ISpan _sentryTracer = Sentry.getSpan();
                ISpan _sentrySpan = _sentryTracer != null ? _sentryTracer
                        .startChild("db.sql.room", "cz.garrimex.hry.calverio.db.CalverioDao") :
                        null;
                final Cursor _cursor = DBUtil.query(CalverioFilterDaoImpl.this.__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        // Column indices 0 and 1 match the SELECT order of name, then id.
                        _result = new CalverioFilterEntity(_cursor.getString(0), _cursor.getInt(1));
                    }
                    return _result;
                } finally {
                    // The finally block closes the cursor and ends the span even when reading
                    // throws.
                    _cursor.close();
                    if( _sentrySpan != null )
                        _sentrySpan.finish();
                }
            }
        });
    }

    @Override
    public Completable saveEntity(final CalverioFilterEntity entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ISpan _sentryTracer = Sentry.getSpan();
                ISpan _sentrySpan = _sentryTracer != null ? _sentryTracer
                        .startChild("db.sql.room", "cz.garrimex.hry.calverio.db.CalverioDao") :
                        null;
                CalverioFilterDaoImpl.this.__db.beginTransaction();
                try {
                    CalverioFilterDaoImpl.this.__insertionAdapterOfCalverioFilterEntity.insert(entity);
                    // Only after the insert succeeds is the transaction marked successful. If
                    // insert throws, endTransaction rolls it back and the span finishes without an
                    // OK status.
                    CalverioFilterDaoImpl.this.__db.setTransactionSuccessful();
                    if( _sentrySpan != null )
                        _sentrySpan.setStatus(SpanStatus.OK);
                    return null;
                } finally {
                    CalverioFilterDaoImpl.this.__db.endTransaction();
                    if( _sentrySpan != null )
                        _sentrySpan.finish();
                }
            }
        });
    }
}
