/*
 * Writes one user profile row and a list of notification setting rows, and reads a profile back by
 * its g column. Each write flattens an entity into positional parameters: a shared TypeConverters
 * turns dates and gender into strings, booleans become 0 or 1, and nullable Booleans keep a third
 * NULL state. Each write runs in a transaction that commits only after setTransactionSuccessful.
 * findProgress reverses the profile mapping column by column into the positional UserProfileEntity
 * constructor. clearProgress empties the settings table, and nothing in this class reads the
 * settings back.
 */
package app.booking2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.cyvator.api.entities.Gender;
import com.cyvator.api.entities.NotificationMethod;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

import app.cache.mapping.UserProfileEntity;

import app.services.NotificationSettingEntity;

import org.joda.time.LocalDate;
import androidx.room.RoomSQLiteQuery;

/**
 * Room-style data access for the user profile and notification setting tables, shared by one RoomDatabase
 * database. Every binder below must match the column order of its INSERT string, because
 * parameters are bound by 1-based position.
 */
public final class UserProfileDaoImpl implements GoalProgressDao {
    /**
     * Shared by the profile binder and findProgress, so birth date and gender strings are written
     * and parsed by the same object.
     */
    private final TypeConverters converters = new TypeConverters();

    private final RoomDatabase database;

    /**
     * Rebinds every parameter of the profile INSERT on each save, reusing one compiled statement.
     */
    private final EntityInsertionAdapter<UserProfileEntity> insertProfile;

    /**
     * Its insert(Iterable) overload binds and executes its shared statement once per element.
     */
    private final EntityInsertionAdapter<NotificationSettingEntity> insertSettings;

    /**
     * Has no WHERE clause, so executing it removes every row of notification_settings.
     */
    private final SharedSQLiteStatement deleteAllSettings;

    public UserProfileDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Built once per DAO. Its query string and bind() together define the whole write of a
        // profile.
        this.insertProfile = new EntityInsertionAdapter<UserProfileEntity>(database) {
            @Override
            public String createQuery() {
                // There are 29 columns and 29 placeholders. Adding a column means adding both
                // here, a matching bind in bind() and a matching read in findProgress, or values land
                // in the wrong columns. OR REPLACE makes a second save with the same key overwrite
                // the row rather than fail.
                return "INSERT OR REPLACE INTO `profile` (`g`,`firstName`,`lastName`,`address`,`address2`,`city`,`state`,`zip`,`phoneMain`,`phoneHome`,`phoneWork`,`countryCode`,`timezone`,`weight`,`height`,`birthDate`,`gender`,`emergencyName`,`emergencyPhone`,`needShoes`,`shoeSize`,`screenName`,`hideMetrics`,`isBookedOffWaitlistNotificationEnabled`,`lastUpdate`,`healthCheckWaiverAcceptDate`,`healthCheckWaiverError`,`barcode`,`barcodeUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserProfileEntity entity) {
                // Parameter 1 fills column g from getEmail(). findProgress reads the same column
                // back into the first constructor argument.
                if (entity.getEmail() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEmail());
                }
                // Each nullable text field follows the same rule: null binds NULL, otherwise the
                // string goes to its fixed position. For example, lastName goes to 3 and timezone
                // to 13.
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAddress());
                }
                if (entity.getAddress2() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAddress2());
                }
                if (entity.getCity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCity());
                }
                if (entity.getState() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getState());
                }
                if (entity.getZip() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getZip());
                }
                if (entity.getPhoneMain() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPhoneMain());
                }
                if (entity.getPhoneHome() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPhoneHome());
                }
                if (entity.getPhoneWork() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getPhoneWork());
                }
                if (entity.getCountryCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getCountryCode());
                }
                if (entity.getTimezone() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getTimezone());
                }
                // Weight and height bind the value from intValue() as a long. null binds NULL, and
                // findProgress checks isNull so it returns as null.
                if (entity.getWeight() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getWeight().intValue());
                }
                if (entity.getHeight() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getHeight().intValue());
                }
                String _tmp;
                // Birth date is stored as the converter's string. findProgress parses it back with
                // stringToLocalDate.
                _tmp = converters.localDateToString(entity.getBirthDate());
                if (_tmp == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp);
                }
                String _tmp_1;
                // Gender goes out through genderToString here and comes back through
                // stringToGender on read.
                _tmp_1 = converters.genderToString(entity.getGender());
                if (_tmp_1 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_1);
                }
                if (entity.getEmergencyName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getEmergencyName());
                }
                if (entity.getEmergencyPhone() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getEmergencyPhone());
                }
                // A nullable Boolean keeps three states in one column: null becomes NULL, true
                // becomes 1, false becomes 0. findProgress restores all three by checking isNull
                // before reading the int.
                final Integer _tmp_2;
                final Boolean _tmp_3;
                _tmp_3 = entity.getNeedShoes();
                if (_tmp_3 == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _tmp_3 ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmp_2);
                }
                // shoeSize is bound as text, not as a number.
                if (entity.getShoeSize() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getShoeSize());
                }
                if (entity.getScreenName() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getScreenName());
                }
                final int _tmp_4;
                // hideMetrics and the waitlist flag are primitive booleans, so they always bind 0
                // or 1 and are never NULL.
                _tmp_4 = entity.getHideMetrics() ? 1 : 0;
                statement.bindLong(23, _tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.isBookedOffWaitlistNotificationEnabled() ? 1 : 0;
                statement.bindLong(24, _tmp_5);
                // lastUpdate is a primitive long and always binds a number.
                statement.bindLong(25, entity.getLastUpdate());
                if (entity.getHealthCheckWaiverAcceptDate() == null) {
                    statement.bindNull(26);
                } else {
                    // The waiver accept date is stored as the raw string the entity holds, without
                    // any converter.
                    statement.bindString(26, entity.getHealthCheckWaiverAcceptDate());
                }
                // Same three-state encoding as needShoes, at position 27.
                final Integer _tmp_6;
                final Boolean _tmp_7;
                _tmp_7 = entity.getHealthCheckWaiverError();
                if (_tmp_7 == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _tmp_7 ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _tmp_6);
                }
                // barcode and barcodeUrl are the last two positions, 28 and 29, matching the end
                // of the column list.
                if (entity.getBarcode() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getBarcode());
                }
                if (entity.getBarcodeUrl() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getBarcodeUrl());
                }
            }
        };
        // Writes notification_settings rows. Its statement is shared across every element of a
        // list save.
        this.insertSettings = new EntityInsertionAdapter<NotificationSettingEntity>(database) {
            @Override
            public String createQuery() {
                // Column order sets the positions: id is 1, name is 2, description is 3, then sms,
                // email and push take 4 to 6.
                return "INSERT OR REPLACE INTO `notification_settings` (`id`,`name`,`description`,`sms`,`email`,`push`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationSettingEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                // The three flags come from one nested NotificationMethod. When it is absent, all
                // three columns are NULL together, never only some of them. Bind order is sms,
                // email, push.
                final NotificationMethod _result = entity.getVia();
                if (_result != null) {
                    final int _tmp;
                    // Each flag binds 1 when true and 0 when false.
                    _tmp = _result.getSms() ? 1 : 0;
                    statement.bindLong(4, _tmp);
                    final int _tmp_1;
                    _tmp_1 = _result.getEmail() ? 1 : 0;
                    statement.bindLong(5, _tmp_1);
                    final int _tmp_2;
                    _tmp_2 = _result.getPush() ? 1 : 0;
                    statement.bindLong(6, _tmp_2);
                } else {
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                }
            }
        };
        // Used only by clearProgress.
        this.deleteAllSettings = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notification_settings";
                return _query;
            }
        };
    }

    @Override
    public void saveProgressList(final List<NotificationSettingEntity> settings) {
        // The assertNotSuspendingTransaction() check comes before the transaction opens. setTransactionSuccessful() marks success, and endTransaction() in the
        // finally block ends the transaction either way, so a failed insert in the list leaves
        // none of the list saved.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert(List) executes the shared statement once per element in list order. An empty
            // list writes nothing, but the transaction still commits.
            insertSettings.insert(settings);
            database.setTransactionSuccessful();
        } finally {
           database.endTransaction();
        }
    }

    @Override
    public void saveProgress(final UserProfileEntity profile) {
        // A single-profile version of the transaction pattern used in saveProgressList, so a
        // failed bind or insert leaves the stored row as it was.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertProfile.insert(profile);
            database.setTransactionSuccessful();
        } finally {
           database.endTransaction();
        }
    }

    @Override
    public void clearProgress() {
        database.assertNotSuspendingTransaction();
        // The statement is taken from SharedSQLiteStatement before the transaction and handed back with release() after
        // endTransaction(), even on failure, so the prepared statement can be reused.
        final SupportSQLiteStatement statement = deleteAllSettings.acquire();
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, and that count is discarded
            // here.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllSettings.release(statement);
        }
    }

    @Override
    public Maybe<UserProfileEntity> findProgress(final String email) {
        // In SQLite, LIKE compares ASCII letters case-insensitively and treats % and _ in the
        // argument as wildcards. A null email binds NULL, and NULL LIKE matches no row.
        final String _sql = "SELECT * FROM profile WHERE g LIKE ?";
        // A pooled query with one argument slot. The bound email stays in it for every
        // subscription until the Callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Starts at 1 because SQLite parameters are 1-based.
        int _argIndex = 1;
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        // Maybe.fromCallable treats a null return as empty, so a missing profile completes the
        // Maybe without a value instead of signalling an error.
        return Maybe.fromCallable(new Callable<UserProfileEntity>() {
            @Override
            public UserProfileEntity call() throws Exception {
                // Executes each time the Maybe is subscribed, on the subscribing thread.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name. A table missing any of them makes
                    // getColumnIndexOrThrow throw before any row is read.
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "g");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
                    final int _cursorIndexOfPhoneMain = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneMain");
                    final int _cursorIndexOfPhoneHome = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneHome");
                    final int _cursorIndexOfPhoneWork = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWork");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfEmergencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyName");
                    final int _cursorIndexOfEmergencyPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPhone");
                    final int _cursorIndexOfNeedShoes = CursorUtil.getColumnIndexOrThrow(_cursor, "needShoes");
                    final int _cursorIndexOfShoeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "shoeSize");
                    final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
                    final int _cursorIndexOfHideMetrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hideMetrics");
                    final int _cursorIndexOfIsBookedOffWaitlistNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookedOffWaitlistNotificationEnabled");
                    final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
                    final int _cursorIndexOfHealthCheckWaiverAcceptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "healthCheckWaiverAcceptDate");
                    final int _cursorIndexOfHealthCheckWaiverError = CursorUtil.getColumnIndexOrThrow(_cursor, "healthCheckWaiverError");
                    final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                    final int _cursorIndexOfBarcodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeUrl");
                    final UserProfileEntity _result;
                    // Only the first row is mapped. If the pattern matches several profiles, the
                    // others are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpEmail;
                        // Column g fills the email field, mirroring parameter 1 in bind().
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
                        // isNull is checked first because getInt returns a primitive and cannot
                        // express NULL. This keeps an absent weight as null rather than 0.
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
                        // Counterpart of localDateToString at bind position 16.
                        _tmpBirthDate = converters.stringToLocalDate(_tmp);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfGender);
                        final Gender _tmpGender;
                        // Counterpart of genderToString at bind position 17.
                        _tmpGender = converters.stringToGender(_tmp_1);
                        final String _tmpEmergencyName;
                        _tmpEmergencyName = _cursor.getString(_cursorIndexOfEmergencyName);
                        final String _tmpEmergencyPhone;
                        _tmpEmergencyPhone = _cursor.getString(_cursorIndexOfEmergencyPhone);
                        final Integer _tmp_2;
                        // Reverses the three-state encoding: NULL gives null, 0 gives false, and
                        // any other integer gives true, so a stored 2 also reads as true.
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
                        final boolean _tmpHideMetrics;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfHideMetrics);
                        // Nonzero means true. bind() always writes 0 or 1 here because the source
                        // is a primitive boolean.
                        _tmpHideMetrics = _tmp_3 != 0;
                        final boolean _tmpIsBookedOffWaitlistNotificationEnabled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookedOffWaitlistNotificationEnabled);
                        _tmpIsBookedOffWaitlistNotificationEnabled = _tmp_4 != 0;
                        final long _tmpLastUpdate;
                        // Read as a long, matching bindLong at position 25, so values beyond the
                        // int range survive the round trip.
                        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                        final String _tmpHealthCheckWaiverAcceptDate;
                        // Read back as the same raw string stored at position 26.
                        _tmpHealthCheckWaiverAcceptDate = _cursor.getString(_cursorIndexOfHealthCheckWaiverAcceptDate);
                        final Integer _tmp_5;
                        // Same three-state decoding as needShoes.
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
                        // The constructor is positional, so this argument order must follow the
                        // same field order the binder uses.
                        _result = new UserProfileEntity(_tmpEmail,_tmpFirstName,_tmpLastName,_tmpAddress,_tmpAddress2,_tmpCity,_tmpState,_tmpZip,_tmpPhoneMain,_tmpPhoneHome,_tmpPhoneWork,_tmpCountryCode,_tmpTimezone,_tmpWeight,_tmpHeight,_tmpBirthDate,_tmpGender,_tmpEmergencyName,_tmpEmergencyPhone,_tmpNeedShoes,_tmpShoeSize,_tmpScreenName,_tmpHideMetrics,_tmpIsBookedOffWaitlistNotificationEnabled,_tmpLastUpdate,_tmpHealthCheckWaiverAcceptDate,_tmpHealthCheckWaiverError,_tmpBarcode,_tmpBarcodeUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a converter exception still releases the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query returns to Room's pool only when this Callable is
                // garbage-collected, since the Maybe may be subscribed more than once.
                _statement.release();
            }
        });
    }
}
