/*
 * Stores jackpot values per game provider in the SQLite table jackpot through Room. save clears
 * the provider's rows and inserts the new list inside one transaction. findByProvider returns an
 * Observable that re-runs its query whenever Room reports a change to the jackpot table, so
 * subscribers get a fresh list after each save. Tiers are written as their order number and mapped
 * back by tierOf.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.jackpot2.GameProvider;
import app.jackpot2.JackpotTier;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mirazo.JackpotEntity;

/**
 * Room-style implementation of JackpotDao over the `jackpot` table that JackpotDatabase_Impl
 * creates: `type` holds the tier's order, `provider` the provider's constant name and `value` the
 * amount as a decimal string.
 */
public final class JackpotDao_Impl extends JackpotDao {
  private final RoomDatabase __db;

  /**
   * bind fills the three placeholders in column order; the amount goes in as BigDecimal.toString,
   * which new BigDecimal reads back to the same value.
   */
  private final EntityInsertionAdapter<JackpotEntity> __insertionAdapterOfJackpotEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProvider;

  public JackpotDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJackpotEntity = new EntityInsertionAdapter<JackpotEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `jackpot` (`type`,`provider`,`value`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final JackpotEntity value) {
        stmt.bindLong(1, value.getTier().getOrder());
        stmt.bindString(2, value.getProvider().name());
        stmt.bindString(3, value.getValue().toString());
      }
    };
    this.__preparedStmtOfDeleteByProvider = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM jackpot WHERE provider = ?";
      }
    };
  }

  /**
   * No type converters are registered; the tier, provider and amount are converted by hand in bind
   * and in the cursor loop.
   */
  public static List<Class<?>> getConverters() {
    return Collections.emptyList();
  }

  @Override
  public Observable<List<JackpotEntity>> findByProvider(final GameProvider provider) {
    final String _sql = "SELECT `type`, `provider`, `value` FROM jackpot WHERE provider = ?";
    // This single bound statement is reused by every re-run of the query and is released only when
    // the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, provider.name());
    return RxRoom.createObservable(__db, false, new String[]{"jackpot"}, new Callable<List<JackpotEntity>>() {
      @Override
      public List<JackpotEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<JackpotEntity> _result = new ArrayList<JackpotEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column indexes 0 to 2 follow the SELECT list. An unknown tier order, an unknown
            // provider name or a malformed amount throws out of call.
            final JackpotTier _tmpTier = tierOf(_cursor.getInt(0));
            final GameProvider _tmpProvider = GameProvider.valueOf(_cursor.getString(1));
            final BigDecimal _tmpValue = new BigDecimal(_cursor.getString(2));
            _result.add(new JackpotEntity(_tmpTier, _tmpProvider, _tmpValue));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void save(final List<JackpotEntity> jackpots, final GameProvider provider) {
    // The delete and the insert share one transaction; if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the delete as well.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProvider.acquire();
      try {
        _stmt.bindString(1, provider.name());
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDeleteByProvider.release(_stmt);
      }
      __insertionAdapterOfJackpotEntity.insert(jackpots);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Maps a stored order back to its tier by a linear search over all tiers; the first tier with a
   * matching getOrder wins, and a number that no tier has throws.
   */
  private static JackpotTier tierOf(final int order) {
    for (JackpotTier tier : JackpotTier.values()) {
      if (tier.getOrder() == order) {
        return tier;
      }
    }
    throw new IllegalArgumentException("Unknown jackpot tier order: " + order);
  }
}
