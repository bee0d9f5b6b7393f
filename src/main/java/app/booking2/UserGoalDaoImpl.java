/*
 * Stores user goals in the user_goal table and reads them back, using Room helpers on one shared
 * RoomDatabase. saveGoal flattens a UserGoal into nine positional parameters of an INSERT OR
 * REPLACE. getGoals reads every row by column name and rebuilds each UserGoal. Both directions
 * share one TypeConverters instance, which turns period and start date into strings and back, and
 * both encode booleans as 0 or 1 and missing numbers as NULL. The binder and the reader must
 * therefore agree on field order, column names and value encodings.
 */
package app.booking2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.cyvator.core.cache.UserGoal;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

import app.cache.mapping.Frequency;

import org.joda.time.LocalDate;
import androidx.room.RoomSQLiteQuery;

public final class UserGoalDaoImpl implements UserGoalDao {
    /**
     * Used for binding and for reading, so the strings written for period and startDate are parsed
     * by the same object that produced them.
     */
    private final TypeConverters converters = new TypeConverters();

    private final RoomDatabase database;

    /**
     * Built once here. Each insert call binds this adapter's shared compiled statement again
     * through bind() and executes it.
     */
    private final EntityInsertionAdapter<UserGoal> insertGoal;

    /**
     * Delete by goalId. The caller must bind parameter 1 before executing it.
     */
    private final SharedSQLiteStatement deleteGoal;

    /**
     * Has no WHERE clause, so executing it removes every row of user_goal.
     */
    private final SharedSQLiteStatement deleteAllGoals;

    public UserGoalDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertGoal = new EntityInsertionAdapter<UserGoal>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the parameter positions used in bind(): goalId is 1,
                // period is 5, startDate is 9. OR REPLACE means a row that conflicts on a unique
                // key is overwritten rather than making the insert fail.
                return "INSERT OR REPLACE INTO `user_goal` (`goalId`,`target`,`progress`,`unit`,`period`,`userConfigurable`,`targetMin`,`targetMax`,`startDate`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserGoal entity) {
                // Nullable text binds NULL explicitly, so bindString only ever receives a non-null
                // value.
                if (entity.getGoalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGoalId());
                }
                // target and progress are primitive ints, so a number is always bound, never NULL.
                statement.bindLong(2, entity.getTarget());
                statement.bindLong(3, entity.getProgress());
                if (entity.getUnit() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUnit());
                }
                final String _tmp;
                // period is stored as the converter's string. The reader turns it back with
                // stringToFrequency, so the two converters must round-trip.
                _tmp = converters.frequencyToString(entity.getPeriod());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                final int _tmp_1;
                // Stored as 1 for true and 0 for false. getGoals treats any nonzero value as true.
                _tmp_1 = entity.getUserConfigurable() ? 1 : 0;
                statement.bindLong(6, _tmp_1);
                // targetMin and targetMax are nullable Integers: null binds NULL. getGoals checks
                // isNull before reading, so the absence comes back as null instead of 0.
                if (entity.getTargetMin() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getTargetMin());
                }
                if (entity.getTargetMax() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getTargetMax());
                }
                final String _tmp_2;
                // Start date follows the same converter path as period, and its counterpart on
                // read is stringToLocalDate.
                _tmp_2 = converters.localDateToString(entity.getStartDate());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
            }
        };
        this.deleteGoal = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_goal WHERE goalId = ?";
                return _query;
            }
        };
        this.deleteAllGoals = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_goal";
                return _query;
            }
        };
    }

    @Override
    public void saveGoal(final UserGoal goal) {
        // The assertNotSuspendingTransaction() check runs first, then a single insert inside a transaction, so a failed write
        // commits nothing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert() binds this goal into the adapter's shared statement and executes it inside
            // the open transaction.
            insertGoal.insert(goal);
            database.setTransactionSuccessful();
        } finally {
           database.endTransaction();
        }
    }

    @Override
    public Single<List<UserGoal>> getGoals() {
        final String _sql = "SELECT * FROM user_goal";
        // A pooled query with no arguments. It stays held until this Callable is finalized below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The result comes from RxRoom.createSingle over the Callable rather than a one-time read, and each run
        // re-reads the whole table. An empty table gives an empty list, not null.
        return RxRoom.createSingle(new Callable<List<UserGoal>>() {
            @Override
            public List<UserGoal> call() throws Exception {
                // Runs on whichever thread subscribes. false asks for no cursor copy, and null
                // means no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are located by name, so the order of SELECT * does not matter. A
                    // missing column throws here before any row is read.
                    final int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
                    final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
                    final int _cursorIndexOfUserConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfigurable");
                    final int _cursorIndexOfTargetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "targetMin");
                    final int _cursorIndexOfTargetMax = CursorUtil.getColumnIndexOrThrow(_cursor, "targetMax");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    // Presized to the row count, so an empty table yields an empty list of
                    // capacity 0.
                    final List<UserGoal> _result = new ArrayList<UserGoal>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UserGoal _item;
                        final String _tmpGoalId;
                        _tmpGoalId = _cursor.getString(_cursorIndexOfGoalId);
                        final int _tmpTarget;
                        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        final String _tmpUnit;
                        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfPeriod);
                        final Frequency _tmpPeriod;
                        _tmpPeriod = converters.stringToFrequency(_tmp);
                        final boolean _tmpUserConfigurable;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUserConfigurable);
                        // Any nonzero value reads as true. For example, 1 gives true, 0 gives
                        // false, and 2 also gives true.
                        _tmpUserConfigurable = _tmp_1 != 0;
                        final Integer _tmpTargetMin;
                        // isNull is checked first because getInt returns a primitive and cannot
                        // express NULL.
                        if (_cursor.isNull(_cursorIndexOfTargetMin)) {
                            _tmpTargetMin = null;
                        } else {
                            _tmpTargetMin = _cursor.getInt(_cursorIndexOfTargetMin);
                        }
                        final Integer _tmpTargetMax;
                        if (_cursor.isNull(_cursorIndexOfTargetMax)) {
                            _tmpTargetMax = null;
                        } else {
                            _tmpTargetMax = _cursor.getInt(_cursorIndexOfTargetMax);
                        }
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfStartDate);
                        final LocalDate _tmpStartDate;
                        _tmpStartDate = converters.stringToLocalDate(_tmp_2);
                        // The UserGoal constructor is positional, so these arguments must follow
                        // its field order.
                        _item = new UserGoal(_tmpGoalId,_tmpTarget,_tmpProgress,_tmpUnit,_tmpPeriod,_tmpUserConfigurable,_tmpTargetMin,_tmpTargetMax,_tmpStartDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so an exception from a converter still frees the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to Room only when this Callable is garbage-collected,
                // so repeated subscriptions to the same Single reuse the same query.
                _statement.release();
            }
        });
    }
}
