/*
 * Reads and writes rows of the seldaRelUpdate table, each holding an id, a list type and a viewed
 * state. Enum values pass through SeldaRelMapper as strings before binding and are mapped back
 * after reading, so the mapper's values must stay stable. Each write runs inside a database
 * transaction that commits only if every statement succeeds. observeEntities returns a stream that
 * re-queries whenever the table changes. Each write sets its Sentry span to OK only after success
 * and finishes the span in a finally block.
 */
package app.seldarel;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.garrimex.hry.seldarel.model.ListType;

import io.reactivex.rxjava3.core.Observable;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the seldaRelUpdate table. Each database call is traced as a child Sentry
 * span, but only while a parent span is active.
 */
@SuppressWarnings({"unchecked", "deprecation"})
final public class SeldaRelUpdateRoomDao implements SeldaRelRepository {
  final private RoomDatabase database;

  final private SeldaRelMapper converters = new SeldaRelMapper();

  // Uses INSERT OR REPLACE, so an entity whose id already exists overwrites that row instead of
  // failing.
  final private EntityInsertionAdapter<SeldaRelUpdateEntity> insertionAdapter;

  final private SharedSQLiteStatement deleteStatement;

  public SeldaRelUpdateRoomDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SeldaRelUpdateEntity>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `seldaRelUpdate` (`id`,`bonus_contest_type`,`viewed_state`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SeldaRelUpdateEntity entity) {
        statement.bindString(1, entity.getEntityId());
        // A null from the mapper is bound as SQL NULL rather than passed to bindString.
        final String _tmp = SeldaRelUpdateRoomDao.this.converters.listTypeToValue(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = SeldaRelUpdateRoomDao.this.converters.viewedStateToValue(entity.getViewedState());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    // One compiled DELETE is kept and shared; each caller must acquire it and release it
    // afterwards so it can be reused.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM seldaRelUpdate WHERE seldaRelUpdate.viewed_state = ? AND seldaRelUpdate.bonus_contest_type = ?";
      }
    };
  }

  // No extra converters are required; the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void setEntities(final List<SeldaRelUpdateEntity> value) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.seldarel.db.SeldaRelUpdateDao");
    } else {
      _span = null;
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    // The whole list is one transaction: with three entities where the second insert throws,
    // setTransactionSuccessful is never reached, and endTransaction rolls back the first insert,
    // leaving none stored.
    try {
      this.insertionAdapter.insert(value);
      this.database.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      this.database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  // Deletes every row whose viewed state and list type both match the arguments.
  @Override
  public void setStateAndType(final ViewedState state, final ListType type) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.seldarel.db.SeldaRelUpdateDao");
    } else {
      _span = null;
    }
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    // Bound in SQL order: the viewed state goes to the first placeholder and the list type to the
    // second.
    int _argIndex = 1;
    final String _tmp = this.converters.viewedStateToValue(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = this.converters.listTypeToValue(type);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        this.database.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    } finally {
      // Released after the transaction ends, whether or not the delete succeeded, so the shared
      // statement can be acquired again.
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public void replaceEntities(final ViewedState state, final ListType type, final List<SeldaRelUpdateEntity> entries) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.seldarel.db.SeldaRelUpdateDao");
    } else {
      _span = null;
    }
    this.database.beginTransaction();
    try {
      // Runs the interface's default replace logic against this DAO; wrapping it in one
      // transaction makes all of its steps commit or roll back together.
      SeldaRelRepository.DefaultImpls.replaceEntities(SeldaRelUpdateRoomDao.this, state, type, entries);
      this.database.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      this.database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  // The query is bound once per call and reused by every re-run, which RxRoom triggers each time
  // the seldaRelUpdate table is invalidated.
  @Override
  public Observable<List<SeldaRelUpdateEntity>> observeEntities(final ViewedState state, final ListType type) {
    final String _sql = "SELECT * FROM seldaRelUpdate WHERE seldaRelUpdate.viewed_state = ? AND seldaRelUpdate.bonus_contest_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = this.converters.viewedStateToValue(state);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = this.converters.listTypeToValue(type);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    return RxRoom.createObservable(this.database, false, new String[]{"seldaRelUpdate"}, new Callable<List<SeldaRelUpdateEntity>>() {
      @Override
      public List<SeldaRelUpdateEntity> call() throws Exception {
        // A separate span is opened for each execution, so each re-query is timed on its own; no
        // OK status is set here.
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.seldarel.db.SeldaRelUpdateDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(SeldaRelUpdateRoomDao.this.database, _statement, false, null);
        try {
          // Columns are looked up by name, so SELECT * works with any column order; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_contest_type");
          final int _cursorIndexOfViewedState = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_state");
          final List<SeldaRelUpdateEntity> _result = new ArrayList<SeldaRelUpdateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SeldaRelUpdateEntity _item;
            final String _tmpEntityId;
            _tmpEntityId = _cursor.getString(_cursorIndexOfId);
            final ListType _tmpType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            final ListType _tmp_3 = SeldaRelUpdateRoomDao.this.converters.listTypeFromValue(_tmp_2);
            // A row whose type maps to null aborts the whole read with IllegalStateException,
            // which reaches the subscriber as an error instead of a partial list.
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.seldarel.model.ListType', but it was NULL.");
            } else {
              _tmpType = _tmp_3;
            }
            final ViewedState _tmpViewedState;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfViewedState)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfViewedState);
            }
            final ViewedState _tmp_5 = SeldaRelUpdateRoomDao.this.converters.viewedStateFromValue(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'cz.garrimex.hry.seldarel.db.ViewedState', but it was NULL.");
            } else {
              _tmpViewedState = _tmp_5;
            }
            _item = new SeldaRelUpdateEntity(_tmpEntityId,_tmpType,_tmpViewedState);
            _result.add(_item);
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
        // The pooled query must outlive single runs because the stream re-executes it, so it goes
        // back to the pool only when this callable is collected.
        _statement.release();
      }
    });
  }
}
