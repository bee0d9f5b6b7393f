package app.booking2;

import android.database.Cursor;

import androidx.room.r_2;

import c1.h_2;
import c1.o_2;

import com.cyvator.api.entities.Gender;
import com.cyvator.api.entities.NotificationMethod;

import e1.b_2;
import e1.c_2;

import g1.m_2;

import java.util.List;
import java.util.concurrent.Callable;

import ll.j_2;

import app.cache.mapping.UserProfileEntity;

import app.services.NotificationSettingEntity;

import org.joda.time.LocalDate;

/**
 * Room-style data access for the user profile and notification setting tables, shared by one r_2
 * database. Every binder below must match the column order of its INSERT string, because
 * parameters are bound by 1-based position.
 */
public final class UserProfileDaoImpl implements GoalProgressDao {
    private final TypeConverters converters = new TypeConverters();

    private final r_2 database;

    private final h_2<UserProfileEntity> insertProfile;

    private final h_2<NotificationSettingEntity> insertSettings;

    private final o_2 deleteAllSettings;

    public UserProfileDaoImpl(final r_2 database) {
        this.database = database;
        this.insertProfile = new h_2<UserProfileEntity>(database) {
            @Override
            public String d() {
                // There are 29 columns and 29 placeholders. Adding a column means adding both
                // here, a matching bind in g and a matching read in findProgress, or values land
                // in the wrong columns. OR REPLACE makes a second save with the same key overwrite
                // the row rather than fail.
                return "INSERT OR REPLACE INTO `user_profiles` (`email`,`firstName`,`lastName`,`address`,`address2`,`city`,`state`,`zip`,`phoneMain`,`phoneHome`,`phoneWork`,`countryCode`,`timezone`,`weight`,`height`,`birthDate`,`gender`,`emergencyName`,`emergencyPhone`,`needShoes`,`shoeSize`,`screenName`,`hideMetrics`,`isBookedOffWaitlistNotificationEnabled`,`lastUpdate`,`healthCheckWaiverAcceptDate`,`healthCheckWaiverError`,`barcode`,`barcodeUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(m_2 statement, UserProfileEntity entity) {
                if (entity.j() == null) {
                    statement.O0(1);
                } else {
                    statement.N(1, entity.j());
                }
                if (entity.m() == null) {
                    statement.O0(2);
                } else {
                    statement.N(2, entity.m());
                }
                if (entity.s() == null) {
                    statement.O0(3);
                } else {
                    statement.N(3, entity.s());
                }
                if (entity.c() == null) {
                    statement.O0(4);
                } else {
                    statement.N(4, entity.c());
                }
                if (entity.d() == null) {
                    statement.O0(5);
                } else {
                    statement.N(5, entity.d());
                }
                if (entity.h() == null) {
                    statement.O0(6);
                } else {
                    statement.N(6, entity.h());
                }
                if (entity.A() == null) {
                    statement.O0(7);
                } else {
                    statement.N(7, entity.A());
                }
                if (entity.D() == null) {
                    statement.O0(8);
                } else {
                    statement.N(8, entity.D());
                }
                if (entity.w() == null) {
                    statement.O0(9);
                } else {
                    statement.N(9, entity.w());
                }
                if (entity.v() == null) {
                    statement.O0(10);
                } else {
                    statement.N(10, entity.v());
                }
                if (entity.x() == null) {
                    statement.O0(11);
                } else {
                    statement.N(11, entity.x());
                }
                if (entity.i() == null) {
                    statement.O0(12);
                } else {
                    statement.N(12, entity.i());
                }
                if (entity.B() == null) {
                    statement.O0(13);
                } else {
                    statement.N(13, entity.B());
                }
                if (entity.C() == null) {
                    statement.O0(14);
                } else {
                    // Weight and height are stored as integers. Only a non-null Integer is
                    // unboxed, so a null weight becomes NULL rather than a NullPointerException.
                    statement.m0(14, entity.C().intValue());
                }
                if (entity.q() == null) {
                    statement.O0(15);
                } else {
                    statement.m0(15, entity.q().intValue());
                }
                String _tmp;
                // The birth date goes through the shared converter. A null result from the
                // converter is stored as NULL, so the read side must accept NULL for this column.
                _tmp = converters.localDateToString(entity.g());
                if (_tmp == null) {
                    statement.O0(16);
                } else {
                    statement.N(16, _tmp);
                }
                String _tmp_1;
                _tmp_1 = converters.genderToString(entity.n());
                if (_tmp_1 == null) {
                    statement.O0(17);
                } else {
                    statement.N(17, _tmp_1);
                }
                if (entity.k() == null) {
                    statement.O0(18);
                } else {
                    statement.N(18, entity.k());
                }
                if (entity.l() == null) {
                    statement.O0(19);
                } else {
                    statement.N(19, entity.l());
                }
                final Integer _tmp_2;
                final Boolean _tmp_3;
                // The nullable Boolean uses three states: null becomes NULL, true becomes 1 and
                // false becomes 0. The reader maps NULL back to null and any nonzero value back to
                // true.
                _tmp_3 = entity.u();
                if (_tmp_3 == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _tmp_3 ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.O0(20);
                } else {
                    statement.m0(20, _tmp_2);
                }
                if (entity.z() == null) {
                    statement.O0(21);
                } else {
                    statement.N(21, entity.z());
                }
                if (entity.y() == null) {
                    statement.O0(22);
                } else {
                    statement.N(22, entity.y());
                }
                // These two flags are primitive booleans, so they are always bound, as 1 or 0, and
                // never NULL.
                final int _tmp_4;
                _tmp_4 = entity.r() ? 1 : 0;
                statement.m0(23, _tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.E() ? 1 : 0;
                statement.m0(24, _tmp_5);
                // lastUpdate is bound as a primitive with no null check, so it always holds a
                // number.
                statement.m0(25, entity.t());
                if (entity.o() == null) {
                    statement.O0(26);
                } else {
                    statement.N(26, entity.o());
                }
                final Integer _tmp_6;
                final Boolean _tmp_7;
                // This is the same three-state Boolean encoding as column 20, so null is kept
                // distinct from false.
                _tmp_7 = entity.p();
                if (_tmp_7 == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _tmp_7 ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.O0(27);
                } else {
                    statement.m0(27, _tmp_6);
                }
                if (entity.e() == null) {
                    statement.O0(28);
                } else {
                    statement.N(28, entity.e());
                }
                if (entity.f() == null) {
                    statement.O0(29);
                } else {
                    statement.N(29, entity.f());
                }
            }
        };
        this.insertSettings = new h_2<NotificationSettingEntity>(database) {
            @Override
            public String d() {
                // The six columns are id, name, description and three method flags. With OR
                // REPLACE, an existing id is overwritten.
                return "INSERT OR REPLACE INTO `notification_settings` (`id`,`name`,`description`,`sms`,`email`,`push`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void g(m_2 statement, NotificationSettingEntity entity) {
                if (entity.b() == null) {
                    statement.O0(1);
                } else {
                    statement.N(1, entity.b());
                }
                if (entity.c() == null) {
                    statement.O0(2);
                } else {
                    statement.N(2, entity.c());
                }
                if (entity.a() == null) {
                    statement.O0(3);
                } else {
                    statement.N(3, entity.a());
                }
                // The three flags come from one nested NotificationMethod. When it is absent, all
                // three columns are NULL together, never only some of them. Bind order is c() to
                // sms, a() to email and b() to push.
                final NotificationMethod _result = entity.d();
                if (_result != null) {
                    final int _tmp;
                    _tmp = _result.c() ? 1 : 0;
                    statement.m0(4, _tmp);
                    final int _tmp_1;
                    _tmp_1 = _result.a() ? 1 : 0;
                    statement.m0(5, _tmp_1);
                    final int _tmp_2;
                    _tmp_2 = _result.b() ? 1 : 0;
                    statement.m0(6, _tmp_2);
                } else {
                    statement.O0(4);
                    statement.O0(5);
                    statement.O0(6);
                }
            }
        };
        this.deleteAllSettings = new o_2(database) {
            @Override
            public String d() {
                final String _query = "DELETE FROM notification_settings";
                return _query;
            }
        };
    }

    @Override
    public void saveProgressList(final List<NotificationSettingEntity> settings) {
        // The d() check comes before the transaction opens. B() marks success, and j() in the
        // finally block ends the transaction either way, so a failed insert in the list leaves
        // none of the list saved.
        database.d();
        database.e();
        try {
            // Each element is written with OR REPLACE inside one transaction. An empty list
            // commits nothing, and a repeated id keeps the last element written.
            insertSettings.h(settings);
            database.B();
        } finally {
           database.j();
        }
    }

    @Override
    public void saveProgress(final UserProfileEntity profile) {
        database.d();
        database.e();
        try {
            insertProfile.i(profile);
            database.B();
        } finally {
           database.j();
        }
    }

    @Override
    public void clearProgress() {
        database.d();
        // The statement is taken from o_2 before the transaction and handed back with f() after
        // j(), even on failure, so the prepared statement can be reused.
        final m_2 statement = deleteAllSettings.a();
        database.e();
        try {
            // This removes every notification setting row. Profile rows are not touched.
            statement.U();
            database.B();
        } finally {
            database.j();
            deleteAllSettings.f(statement);
        }
    }

    @Override
    public j_2<UserProfileEntity> findProgress(final String email) {
        final String _sql = "SELECT * FROM user_profiles WHERE email = ?";
        // The query statement is built once per call and bound now. The Callable reuses it and
        // releases it only in finalize.
        final c1.m_2 _statement = c1.m_2.e(_sql, 1);
        int _argIndex = 1;
        if (email == null) {
            _statement.O0(_argIndex);
        } else {
            _statement.N(_argIndex, email);
        }
        return j_2.h(new Callable<UserProfileEntity>() {
            @Override
            public UserProfileEntity call() throws Exception {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    // Columns are looked up by name, not by position, so the SELECT * column order
                    // does not matter here.
                    final int _cursorIndexOfEmail = b_2.e(_cursor, "email");
                    final int _cursorIndexOfFirstName = b_2.e(_cursor, "firstName");
                    final int _cursorIndexOfLastName = b_2.e(_cursor, "lastName");
                    final int _cursorIndexOfAddress = b_2.e(_cursor, "address");
                    final int _cursorIndexOfAddress2 = b_2.e(_cursor, "address2");
                    final int _cursorIndexOfCity = b_2.e(_cursor, "city");
                    final int _cursorIndexOfState = b_2.e(_cursor, "state");
                    final int _cursorIndexOfZip = b_2.e(_cursor, "zip");
                    final int _cursorIndexOfPhoneMain = b_2.e(_cursor, "phoneMain");
                    final int _cursorIndexOfPhoneHome = b_2.e(_cursor, "phoneHome");
                    final int _cursorIndexOfPhoneWork = b_2.e(_cursor, "phoneWork");
                    final int _cursorIndexOfCountryCode = b_2.e(_cursor, "countryCode");
                    final int _cursorIndexOfTimezone = b_2.e(_cursor, "timezone");
                    final int _cursorIndexOfWeight = b_2.e(_cursor, "weight");
                    final int _cursorIndexOfHeight = b_2.e(_cursor, "height");
                    final int _cursorIndexOfBirthDate = b_2.e(_cursor, "birthDate");
                    final int _cursorIndexOfGender = b_2.e(_cursor, "gender");
                    final int _cursorIndexOfEmergencyName = b_2.e(_cursor, "emergencyName");
                    final int _cursorIndexOfEmergencyPhone = b_2.e(_cursor, "emergencyPhone");
                    final int _cursorIndexOfNeedShoes = b_2.e(_cursor, "needShoes");
                    final int _cursorIndexOfShoeSize = b_2.e(_cursor, "shoeSize");
                    final int _cursorIndexOfScreenName = b_2.e(_cursor, "screenName");
                    final int _cursorIndexOfHideMetrics = b_2.e(_cursor, "hideMetrics");
                    final int _cursorIndexOfIsBookedOffWaitlistNotificationEnabled = b_2.e(_cursor, "isBookedOffWaitlistNotificationEnabled");
                    final int _cursorIndexOfLastUpdate = b_2.e(_cursor, "lastUpdate");
                    final int _cursorIndexOfHealthCheckWaiverAcceptDate = b_2.e(_cursor, "healthCheckWaiverAcceptDate");
                    final int _cursorIndexOfHealthCheckWaiverError = b_2.e(_cursor, "healthCheckWaiverError");
                    final int _cursorIndexOfBarcode = b_2.e(_cursor, "barcode");
                    final int _cursorIndexOfBarcodeUrl = b_2.e(_cursor, "barcodeUrl");
                    final UserProfileEntity _result;
                    // Only the first matching row is read. An empty cursor yields null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpFirstName;
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        final String _tmpLastName;
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpAddress2;
                        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpZip;
                        _tmpZip = _cursor.getString(_cursorIndexOfZip);
                        final String _tmpPhoneMain;
                        _tmpPhoneMain = _cursor.getString(_cursorIndexOfPhoneMain);
                        final String _tmpPhoneHome;
                        _tmpPhoneHome = _cursor.getString(_cursorIndexOfPhoneHome);
                        final String _tmpPhoneWork;
                        _tmpPhoneWork = _cursor.getString(_cursorIndexOfPhoneWork);
                        final String _tmpCountryCode;
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        final String _tmpTimezone;
                        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                        final Integer _tmpWeight;
                        // Integer columns check isNull first, because getInt on NULL returns 0 and
                        // would hide a missing value.
                        if (_cursor.isNull(_cursorIndexOfWeight)) {
                            _tmpWeight = null;
                        } else {
                            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                        }
                        final Integer _tmpHeight;
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpHeight = null;
                        } else {
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        }
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfBirthDate);
                        final LocalDate _tmpBirthDate;
                        _tmpBirthDate = converters.stringToLocalDate(_tmp);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfGender);
                        final Gender _tmpGender;
                        _tmpGender = converters.stringToGender(_tmp_1);
                        final String _tmpEmergencyName;
                        _tmpEmergencyName = _cursor.getString(_cursorIndexOfEmergencyName);
                        final String _tmpEmergencyPhone;
                        _tmpEmergencyPhone = _cursor.getString(_cursorIndexOfEmergencyPhone);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfNeedShoes)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfNeedShoes);
                        }
                        final Boolean _tmpNeedShoes;
                        if (_tmp_2 == null) {
                            _tmpNeedShoes = null;
                        } else {
                            _tmpNeedShoes = _tmp_2 != 0;
                        }
                        final String _tmpShoeSize;
                        _tmpShoeSize = _cursor.getString(_cursorIndexOfShoeSize);
                        final String _tmpScreenName;
                        _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
                        // These non-null flags and lastUpdate read NULL as 0 and false, matching
                        // the write side, which always binds them.
                        final boolean _tmpHideMetrics;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfHideMetrics);
                        _tmpHideMetrics = _tmp_3 != 0;
                        final boolean _tmpIsBookedOffWaitlistNotificationEnabled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookedOffWaitlistNotificationEnabled);
                        _tmpIsBookedOffWaitlistNotificationEnabled = _tmp_4 != 0;
                        final long _tmpLastUpdate;
                        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                        final String _tmpHealthCheckWaiverAcceptDate;
                        _tmpHealthCheckWaiverAcceptDate = _cursor.getString(_cursorIndexOfHealthCheckWaiverAcceptDate);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfHealthCheckWaiverError)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHealthCheckWaiverError);
                        }
                        final Boolean _tmpHealthCheckWaiverError;
                        if (_tmp_5 == null) {
                            _tmpHealthCheckWaiverError = null;
                        } else {
                            _tmpHealthCheckWaiverError = _tmp_5 != 0;
                        }
                        final String _tmpBarcode;
                        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                        final String _tmpBarcodeUrl;
                        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
                        _result = new UserProfileEntity(_tmpEmail,_tmpFirstName,_tmpLastName,_tmpAddress,_tmpAddress2,_tmpCity,_tmpState,_tmpZip,_tmpPhoneMain,_tmpPhoneHome,_tmpPhoneWork,_tmpCountryCode,_tmpTimezone,_tmpWeight,_tmpHeight,_tmpBirthDate,_tmpGender,_tmpEmergencyName,_tmpEmergencyPhone,_tmpNeedShoes,_tmpShoeSize,_tmpScreenName,_tmpHideMetrics,_tmpIsBookedOffWaitlistNotificationEnabled,_tmpLastUpdate,_tmpHealthCheckWaiverAcceptDate,_tmpHealthCheckWaiverError,_tmpBarcode,_tmpBarcodeUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.h();
            }
        });
    }
}
