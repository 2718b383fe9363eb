package calverio;

import Cd.l_2;

import android.database.Cursor;

import androidx.room.i_2;
import androidx.room.u_2;
import androidx.room.x_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.C2_2;
import io.sentry.e0_2;
import io.sentry.p1_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CalverioFilterDaoImpl implements CalverioFilterSource {
    private final u_2 __db;
    private final i_2<CalverioFilterEntity> __insertionAdapterOfCalverioFilterEntity;

    public CalverioFilterDaoImpl(u_2 database) {
        this.__db = database;
        this.__insertionAdapterOfCalverioFilterEntity = new i_2<CalverioFilterEntity>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes saving an entity whose id already exists overwrite that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `CALVERIO_FILTER` (`name`,`id`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, CalverioFilterEntity value) {
                // Bind indexes are 1-based and follow the column list above: 1 is name, 2 is id.
                stmt.bindString(1, value.getName());
                stmt.bindLong(2, value.getId());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public l_2<CalverioFilterEntity> observeEntities() {
        // LIMIT 1 means only one row is ever read. The 0 is the number of bind arguments.
        final x_2 _statement = x_2.h("SELECT `CALVERIO_FILTER`.`name` AS `name`, `CALVERIO_FILTER`.`id` AS `id` FROM CALVERIO_FILTER LIMIT 1", 0);
        return l_2.k(new Callable<CalverioFilterEntity>() {
            @Override
            protected void finalize() {
                // This runs only when the callable is garbage collected, so the one statement
                // serves every call.
                _statement.l();
            }

            @Override
            public CalverioFilterEntity call() throws Exception {
                CalverioFilterEntity _result = null;
                e0_2 _sentryTracer = p1_2.n();
                e0_2 _sentrySpan = _sentryTracer != null ? _sentryTracer
                        .z("db.sql.room", "cz.garrimex.hry.calverio.db.CalverioDao") :
                        null;
                final Cursor _cursor = W2.b_2.c(CalverioFilterDaoImpl.this.__db, _statement, false, null);
                try {
                    // An empty table yields null rather than an exception.
                    if (_cursor.moveToFirst()) {
                        // Column indexes follow the SELECT order: 0 is name, 1 is id.
                        _result = new CalverioFilterEntity(_cursor.getString(0), _cursor.getInt(1));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading throws. The span exists only when a
                    // tracer was active.
                    _cursor.close();
                    if( _sentrySpan != null )
                        _sentrySpan.n();
                }
            }
        });
    }

    @Override
    public Cd.b_2 saveEntity(final CalverioFilterEntity entity) {
        return Cd.b_2.A(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                e0_2 _sentryTracer = p1_2.n();
                e0_2 _sentrySpan = _sentryTracer != null ? _sentryTracer
                        .z("db.sql.room", "cz.garrimex.hry.calverio.db.CalverioDao") :
                        null;
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the write back.
                CalverioFilterDaoImpl.this.__db.beginTransaction();
                try {
                    CalverioFilterDaoImpl.this.__insertionAdapterOfCalverioFilterEntity.insert(entity);
                    CalverioFilterDaoImpl.this.__db.setTransactionSuccessful();
                    // The OK status is set only on the success path. On failure the span is
                    // finished without it.
                    if( _sentrySpan != null )
                        _sentrySpan.a(C2_2.OK);
                    return null;
                } finally {
                    CalverioFilterDaoImpl.this.__db.endTransaction();
                    if( _sentrySpan != null )
                        _sentrySpan.n();
                }
            }
        });
    }
}
