package app.booking2;

import android.database.Cursor;

import androidx.room.r_2;

import c1.h_2;
import c1.n_2;
import c1.o_2;

import com.cyvator.core.cache.UserGoal;

import e1.b_2;
import e1.c_2;

import g1.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ll.t_2;

import model.GoalPeriod;

import org.joda.time.LocalDate;

/**
 * Data access for user_goal rows. The binder order must match the INSERT column list.
 */
public final class UserGoalDaoImpl implements UserGoalDao {
    private final TypeConverters converters = new TypeConverters();

    private final r_2 database;

    private final h_2<UserGoal> insertGoal;

    private final o_2 deleteGoal;

    private final o_2 deleteAllGoals;

    public UserGoalDaoImpl(final r_2 database) {
        this.database = database;
        this.insertGoal = new h_2<UserGoal>(database) {
            @Override
            public String d() {
                // With OR REPLACE, saving a goal whose goalId already exists overwrites that goal.
                return "INSERT OR REPLACE INTO `user_goal` (`goalId`,`target`,`progress`,`unit`,`period`,`userConfigurable`,`targetMin`,`targetMax`,`startDate`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(m_2 statement, UserGoal entity) {
                if (entity.a() == null) {
                    statement.O0(1);
                } else {
                    statement.N(1, entity.a());
                }
                // target and progress are primitives and are always bound. targetMin and targetMax
                // below are nullable and bind NULL when absent.
                statement.m0(2, entity.e());
                statement.m0(3, entity.c());
                if (entity.h() == null) {
                    statement.O0(4);
                } else {
                    statement.N(4, entity.h());
                }
                final String _tmp;
                // period is stored as the converter's string. The reader turns it back with
                // stringToGoalPeriod, so the two converters must round-trip.
                _tmp = converters.toStringValue(entity.b());
                if (_tmp == null) {
                    statement.O0(5);
                } else {
                    statement.N(5, _tmp);
                }
                final int _tmp_1;
                _tmp_1 = entity.i() ? 1 : 0;
                statement.m0(6, _tmp_1);
                if (entity.g() == null) {
                    statement.O0(7);
                } else {
                    statement.m0(7, entity.g());
                }
                if (entity.f() == null) {
                    statement.O0(8);
                } else {
                    statement.m0(8, entity.f());
                }
                final String _tmp_2;
                _tmp_2 = converters.localDateToString(entity.d());
                if (_tmp_2 == null) {
                    statement.O0(9);
                } else {
                    statement.N(9, _tmp_2);
                }
            }
        };
        this.deleteGoal = new o_2(database) {
            @Override
            public String d() {
                final String _query = "DELETE FROM user_goal WHERE goalId = ?";
                return _query;
            }
        };
        this.deleteAllGoals = new o_2(database) {
            @Override
            public String d() {
                final String _query = "DELETE FROM user_goal";
                return _query;
            }
        };
    }

    @Override
    public void saveGoal(final UserGoal goal) {
        // The d() check runs first, then a single insert inside a transaction, so a failed write
        // commits nothing.
        database.d();
        database.e();
        try {
            insertGoal.i(goal);
            database.B();
        } finally {
           database.j();
        }
    }

    @Override
    public t_2<List<UserGoal>> getGoals() {
        final String _sql = "SELECT * FROM user_goal";
        final c1.m_2 _statement = c1.m_2.e(_sql, 0);
        // The result comes from n_2.a over the Callable rather than a one-time read, and each run
        // re-reads the whole table. An empty table gives an empty list, not null.
        return n_2.a(new Callable<List<UserGoal>>() {
            @Override
            public List<UserGoal> call() throws Exception {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfGoalId = b_2.e(_cursor, "goalId");
                    final int _cursorIndexOfTarget = b_2.e(_cursor, "target");
                    final int _cursorIndexOfProgress = b_2.e(_cursor, "progress");
                    final int _cursorIndexOfUnit = b_2.e(_cursor, "unit");
                    final int _cursorIndexOfPeriod = b_2.e(_cursor, "period");
                    final int _cursorIndexOfUserConfigurable = b_2.e(_cursor, "userConfigurable");
                    final int _cursorIndexOfTargetMin = b_2.e(_cursor, "targetMin");
                    final int _cursorIndexOfTargetMax = b_2.e(_cursor, "targetMax");
                    final int _cursorIndexOfStartDate = b_2.e(_cursor, "startDate");
                    // The list is pre-sized to the row count, and rows keep cursor order.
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
                        final GoalPeriod _tmpPeriod;
                        _tmpPeriod = converters.stringToGoalPeriod(_tmp);
                        final boolean _tmpUserConfigurable;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUserConfigurable);
                        _tmpUserConfigurable = _tmp_1 != 0;
                        final Integer _tmpTargetMin;
                        // isNull separates an unset bound from 0.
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
                        _item = new UserGoal(_tmpGoalId,_tmpTarget,_tmpProgress,_tmpUnit,_tmpPeriod,_tmpUserConfigurable,_tmpTargetMin,_tmpTargetMax,_tmpStartDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query statement is released only when this Callable is finalized, because
                // each run reuses it.
                _statement.h();
            }
        });
    }
}
