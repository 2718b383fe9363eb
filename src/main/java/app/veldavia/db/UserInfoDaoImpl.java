/*
 * Stores and reads the single user info row of the userinfo table. saveUserInfo writes a
 * UserInfoEntity through the insertion adapter inside a transaction, and getUserInfos returns an
 * Observable that reruns its query whenever the userinfo table changes. Both directions use the
 * shared BonusValueConverter for player status and date-time text, map nullable Booleans to 1, 0
 * or NULL, and split the embedded CustomerValueTier2 into four columns. Each database call opens a
 * child Sentry span when a span is active, finishes it in a finally block, and marks it OK only on
 * success. Column positions differ between the insert and the select, so the two sets of indexes
 * must be edited together.
 */
package app.veldavia.db;

import androidx.room.util.DBUtil;

import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Observable;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.userdata.CustomerValueTier2;
import app.userdata.UserInfoEntity;
import bonus.BonusValueConverter;
import bonus.PlayerStatus2;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl extends UserInfoDao {
  // Database whose transactions wrap each write and whose change tracking drives the observable
  // query.
  private final RoomDatabase database;

  // Holds the compiled INSERT OR REPLACE statement; its bind method fills the 18 placeholders in
  // the column order listed in createQuery.
  private final EntityInsertionAdapter<UserInfoEntity> insertionAdapter;

  // A single converter instance serves both writing and reading, so the status names and date-time
  // strings written here are parsed back by the same object.
  private final BonusValueConverter converters = new BonusValueConverter();

  public UserInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserInfoEntity>(database) {
      @Override
      protected void bind(SupportSQLiteStatement statement, UserInfoEntity entity) {
        // Player status is bound without a null check, unlike the other text columns, and is
        // stored as whatever name string the converter returns.
        statement.bindString(1, converters.toStatusName(entity.getPlayerStatus()));
        if (entity.getPlayerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlayerId());
        }
        // A null date, or a null result from the converter, is stored as SQL NULL rather than as
        // text.
        final String _tmp = converters.formatDateTime(entity.getRegistrationDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // Each nullable Boolean has three stored states: true becomes 1, false becomes 0 and null
        // becomes NULL. The reader maps any non-zero value back to true.
        final Integer _tmp_1 = entity.getEmailVerified() == null ? null : (entity.getEmailVerified() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2 = entity.getPaymentVerified() == null ? null : (entity.getPaymentVerified() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3 = entity.getResponsibleGamingVerified() == null ? null : (entity.getResponsibleGamingVerified() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_3);
        }
        final Integer _tmp_4 = entity.getPersonalDataVerified() == null ? null : (entity.getPersonalDataVerified() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_4);
        }
        final Integer _tmp_5 = entity.getPosPersonalDataVerified() == null ? null : (entity.getPosPersonalDataVerified() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_5);
        }
        final Integer _tmp_6 = entity.getScanPersonalDataVerified() == null ? null : (entity.getScanPersonalDataVerified() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_6);
        }
        final String _tmp_7 = converters.formatDateTime(entity.getLastDepositDate());
        if (_tmp_7 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_7);
        }
        final String _tmp_8 = converters.formatDateTime(entity.getLastLoginDate());
        if (_tmp_8 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_8);
        }
        final String _tmp_9 = converters.formatDateTime(entity.getCddVerifiedDate());
        if (_tmp_9 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_9);
        }
        final String _tmp_10 = converters.formatDateTime(entity.getLastBetDate());
        if (_tmp_10 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_10);
        }
        // Revision fills placeholder 14, which is the userId column in the query, and the reader
        // restores it from that same column.
        statement.bindLong(14, entity.getRevision());
        // The embedded tier is flattened into placeholders 15 to 18. A null tier writes NULL to
        // all four, and the reader takes that as no tier.
        final CustomerValueTier2 _tmpCustomerValueTier2 = entity.getCustomerValueTier();
        if (_tmpCustomerValueTier2 != null) {
          statement.bindString(15, _tmpCustomerValueTier2.getSports());
          statement.bindString(16, _tmpCustomerValueTier2.getLotteries());
          statement.bindString(17, _tmpCustomerValueTier2.getGames());
          statement.bindString(18, _tmpCustomerValueTier2.getEscratch());
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
      }

      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique or primary key is deleted and
        // this one is inserted in its place, so saving again overwrites the row instead of
        // failing.
        return "INSERT OR REPLACE INTO `userinfo` (`playerStatus`,`playerId`,`registrationDate`,`emailVerified`,`paymentVerified`,`responsibleGamingVerified`,`personalDataVerified`,`posPersonalDataVerified`,`scanPersonalDataVerified`,`lastDepositDate`,`lastLoginDate`,`cddVerifiedDate`,`lastBetDate`,`userId`,`sports`,`lotteries`,`games`,`escratch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Completable saveUserInfo(UserInfoEntity entity) {
    // Nothing runs until the Completable is subscribed, and the work then runs on whatever
    // scheduler the subscriber uses.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Traced as a child span of the currently active Sentry span, if any.
        ISpan _childSpan = null;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _childSpan = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserInfoDao");
        }
        // The insert runs inside a transaction. If insert throws, setTransactionSuccessful is
        // skipped, endTransaction rolls back, and the span is finished without an OK status.
        UserInfoDaoImpl.this.database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          UserInfoDaoImpl.this.database.setTransactionSuccessful();
          if (_childSpan != null) {
            _childSpan.setStatus(SpanStatus.OK);
          }
          return null;
        } finally {
          UserInfoDaoImpl.this.database.endTransaction();
          if (_childSpan != null) {
            _childSpan.finish();
          }
        }
      }
    });
  }

  @Override
  public Observable<List<UserInfoEntity>> getUserInfos() {
    // LIMIT 1 caps the result at one row, so the emitted list is empty when the table is empty and
    // holds one entity otherwise. The select lists the four tier columns first, which puts them at
    // indexes 0 to 3 and moves playerStatus to 4, unlike the insert order.
    final String _sql = "SELECT `sports`, `lotteries`, `games`, `escratch`, `userinfo`.`playerStatus` AS `playerStatus`, `userinfo`.`playerId` AS `playerId`, `userinfo`.`registrationDate` AS `registrationDate`, `userinfo`.`emailVerified` AS `emailVerified`, `userinfo`.`paymentVerified` AS `paymentVerified`, `userinfo`.`responsibleGamingVerified` AS `responsibleGamingVerified`, `userinfo`.`personalDataVerified` AS `personalDataVerified`, `userinfo`.`posPersonalDataVerified` AS `posPersonalDataVerified`, `userinfo`.`scanPersonalDataVerified` AS `scanPersonalDataVerified`, `userinfo`.`lastDepositDate` AS `lastDepositDate`, `userinfo`.`lastLoginDate` AS `lastLoginDate`, `userinfo`.`cddVerifiedDate` AS `cddVerifiedDate`, `userinfo`.`lastBetDate` AS `lastBetDate`, `userinfo`.`userId` AS `userId` FROM userinfo LIMIT 1";
    // The query takes no arguments, so zero bind slots are acquired. Every rerun of the callable
    // reuses this same statement object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction. The observable emits on subscribe and
    // again after each change to the userinfo table.
    return RxRoom.createObservable(database, false, new String[]{"userinfo"}, new Callable<List<UserInfoEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserInfoEntity> call() throws Exception {
        ISpan _childSpan = null;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _childSpan = _parentSpan.startChild("db.sql.room", "cz.garrimex.hry.user.db.UserInfoDao");
        }
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Sized from the cursor count, which is zero or one here because of LIMIT 1.
          final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserInfoEntity _item;
            final PlayerStatus2 _tmpPlayerStatus;
            final String _tmp;
            // The status text at index 4 is read without an isNull check and handed straight to
            // the converter.
            _tmp = _cursor.getString(4);
            _tmpPlayerStatus = converters.findStatus(_tmp);
            final String _tmpPlayerId;
            if (_cursor.isNull(5)) {
              _tmpPlayerId = null;
            } else {
              _tmpPlayerId = _cursor.getString(5);
            }
            final LocalDateTime _tmpRegistrationDate;
            final String _tmp_1;
            if (_cursor.isNull(6)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(6);
            }
            _tmpRegistrationDate = converters.parseDateTime(_tmp_1);
            final Boolean _tmpEmailVerified;
            final Integer _tmp_2;
            if (_cursor.isNull(7)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(7);
            }
            if (_tmp_2 == null) {
              _tmpEmailVerified = null;
            } else {
              // For example, a stored 1 gives true, 0 gives false, and NULL stays null.
              _tmpEmailVerified = _tmp_2 != 0;
            }
            final Boolean _tmpPaymentVerified;
            final Integer _tmp_3;
            if (_cursor.isNull(8)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(8);
            }
            if (_tmp_3 == null) {
              _tmpPaymentVerified = null;
            } else {
              _tmpPaymentVerified = _tmp_3 != 0;
            }
            final Boolean _tmpResponsibleGamingVerified;
            final Integer _tmp_4;
            if (_cursor.isNull(9)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(9);
            }
            if (_tmp_4 == null) {
              _tmpResponsibleGamingVerified = null;
            } else {
              _tmpResponsibleGamingVerified = _tmp_4 != 0;
            }
            final Boolean _tmpPersonalDataVerified;
            final Integer _tmp_5;
            if (_cursor.isNull(10)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(10);
            }
            if (_tmp_5 == null) {
              _tmpPersonalDataVerified = null;
            } else {
              _tmpPersonalDataVerified = _tmp_5 != 0;
            }
            final Boolean _tmpPosPersonalDataVerified;
            final Integer _tmp_6;
            if (_cursor.isNull(11)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(11);
            }
            if (_tmp_6 == null) {
              _tmpPosPersonalDataVerified = null;
            } else {
              _tmpPosPersonalDataVerified = _tmp_6 != 0;
            }
            final Boolean _tmpScanPersonalDataVerified;
            final Integer _tmp_7;
            if (_cursor.isNull(12)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(12);
            }
            if (_tmp_7 == null) {
              _tmpScanPersonalDataVerified = null;
            } else {
              _tmpScanPersonalDataVerified = _tmp_7 != 0;
            }
            final LocalDateTime _tmpLastDepositDate;
            final String _tmp_8;
            if (_cursor.isNull(13)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(13);
            }
            _tmpLastDepositDate = converters.parseDateTime(_tmp_8);
            final LocalDateTime _tmpLastLoginDate;
            final String _tmp_9;
            if (_cursor.isNull(14)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(14);
            }
            _tmpLastLoginDate = converters.parseDateTime(_tmp_9);
            final LocalDateTime _tmpCddVerifiedDate;
            final String _tmp_10;
            if (_cursor.isNull(15)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(15);
            }
            _tmpCddVerifiedDate = converters.parseDateTime(_tmp_10);
            final LocalDateTime _tmpLastBetDate;
            final String _tmp_11;
            if (_cursor.isNull(16)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(16);
            }
            _tmpLastBetDate = converters.parseDateTime(_tmp_11);
            // The embedded value tier is absent only when all four of its columns are null.
            final CustomerValueTier2 _tmpCustomerValueTier2;
            if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3))) {
              final String _tmpSports;
              // Once at least one tier column has a value, all four strings are read and passed to
              // the constructor, including any that are null on their own.
              _tmpSports = _cursor.getString(0);
              final String _tmpLotteries;
              _tmpLotteries = _cursor.getString(1);
              final String _tmpGames;
              _tmpGames = _cursor.getString(2);
              final String _tmpEscratch;
              _tmpEscratch = _cursor.getString(3);
              _tmpCustomerValueTier2 = new CustomerValueTier2(_tmpSports,_tmpLotteries,_tmpGames,_tmpEscratch);
            }  else  {
              _tmpCustomerValueTier2 = null;
            }
            // Revision is not a constructor argument, so it is set afterwards from index 17, the
            // userId column.
            _item = new UserInfoEntity(_tmpPlayerStatus,_tmpPlayerId,_tmpRegistrationDate,_tmpEmailVerified,_tmpPaymentVerified,_tmpResponsibleGamingVerified,_tmpPersonalDataVerified,_tmpPosPersonalDataVerified,_tmpScanPersonalDataVerified,_tmpLastDepositDate,_tmpLastLoginDate,_tmpCddVerifiedDate,_tmpLastBetDate,_tmpCustomerValueTier2);
            final long _tmpRevision;
            _tmpRevision = _cursor.getLong(17);
            _item.setRevision(_tmpRevision);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_childSpan != null) {
            _childSpan.finish();
          }
        }
      }
    });
  }

  // Reports no converter classes for the database to supply, because status and date conversion
  // use the converter instance created in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
