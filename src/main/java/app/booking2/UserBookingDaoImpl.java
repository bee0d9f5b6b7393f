/*
 * Stores and loads booking rows in the SQLite table userbooking through Room. Writes go through an
 * INSERT OR REPLACE adapter that flattens each UserBooking into fifteen columns: it converts dates
 * to millis, status to a string through toJson, and the notified flag to 0 or 1, and spreads the
 * optional location over seven columns. Updates and deletes reuse shared prepared statements, and
 * each write runs in its own transaction. Reads return RxJava Singles whose Callable runs the
 * query on subscription and rebuilds UserBooking objects column by column with the same converter
 * instance, which all paths share along with __db.
 */
package app.booking2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.booking.model.SessionStatus;

import com.cyvator.core.cache.BookingLocation;
import com.cyvator.core.cache.UserBooking;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Every SQL string and every getColumnIndexOrThrow call here names the userbooking columns
 * literally. Renaming a column in the entity therefore means changing each query, each bind list
 * and each of the three read mappings together.
 */
@SuppressWarnings("unchecked")
public final class UserBookingDaoImpl implements BookingsDao {
  /**
   * The database every adapter and statement is built on; it supplies the transactions for writes
   * and the query execution for reads.
   */
  private final RoomDatabase __db;

  /**
   * Conflicting rows are skipped. No DAO method uses it now (saveBooking is declared REPLACE).
   */
  private final EntityInsertionAdapter<UserBooking> __insertAdapterOfUserBooking;

  /**
   * Conflicting rows are replaced. saveBookings and saveBooking use this adapter.
   */
  private final EntityInsertionAdapter<UserBooking> __insertionAdapterOfUserBooking;

  /**
   * Compiled from createQuery and shared between calls; deleteBooking brackets each use with
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdStatement;

  /**
   * Shared by updateBookingStatus, which must bind its three arguments in the order l, g, n, as
   * they appear in the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  /**
   * One converter instance is used for both writing and reading. The pairs
   * dateTimeToMillis/millisToDateTime, toJson/stringToBookingState and
   * timeZoneToString/stringToTimeZone must stay inverse, or a stored value would not come back as
   * the same object.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * Only creates the adapters and statements; each supplies its SQL through createQuery, and all
   * of them are tied to the same database.
   */
  public UserBookingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserBooking = new EntityInsertionAdapter<UserBooking>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `userbooking` (`g`,`scheduleTitle`,`s`,`end`,`coachName`,`n`,`status`,`l`,`id`,`name`,`city`,`address`,`lat`,`lng`,`timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBooking value) {
        if (value.getClassTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClassTitle());
        }
        if (value.getScheduleTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScheduleTitle());
        }
        final Long _tmp;
        _tmp = __typeConverters.dateTimeToMillis(value.getStart());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __typeConverters.dateTimeToMillis(value.getEnd());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getCoachName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoachName());
        }
        stmt.bindLong(6, value.getNotificationType());
        final String _tmp_2;
        _tmp_2 = __typeConverters.toJson(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getNotified() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final BookingLocation _tmpBookingLocation = value.getLocation();
        if (_tmpBookingLocation != null) {
          if (_tmpBookingLocation.getId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpBookingLocation.getId());
          }
          if (_tmpBookingLocation.getName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpBookingLocation.getName());
          }
          if (_tmpBookingLocation.getCity() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpBookingLocation.getCity());
          }
          if (_tmpBookingLocation.getAddress() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpBookingLocation.getAddress());
          }
          stmt.bindDouble(13, _tmpBookingLocation.getLat());
          stmt.bindDouble(14, _tmpBookingLocation.getLng());
          final String _tmp_4;
          _tmp_4 = __typeConverters.timeZoneToString(_tmpBookingLocation.getTimezone());
          if (_tmp_4 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_4);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Placeholders 1 to 15 map in order to the column list in the SQL, so bind must fill every
    // index from 1 to 15 in that same order on every call.
    this.__insertionAdapterOfUserBooking = new EntityInsertionAdapter<UserBooking>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userbooking` (`g`,`scheduleTitle`,`s`,`end`,`coachName`,`n`,`status`,`l`,`id`,`name`,`city`,`address`,`lat`,`lng`,`timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBooking value) {
        // Nullable strings take a bindNull branch because Android's bindString rejects a null
        // value.
        if (value.getClassTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClassTitle());
        }
        if (value.getScheduleTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScheduleTitle());
        }
        final Long _tmp;
        // Start and end become Long millis through the converter; a null result is stored as SQL
        // NULL and read back through the isNull check in the read paths.
        _tmp = __typeConverters.dateTimeToMillis(value.getStart());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __typeConverters.dateTimeToMillis(value.getEnd());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getCoachName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoachName());
        }
        // Bound with no null branch. Column n is the value that updateBookingStatus, getBooking
        // and getFutureBookingsNotNotified filter on, so a row's type decides which of those calls
        // can reach it.
        stmt.bindLong(6, value.getNotificationType());
        final String _tmp_2;
        // Status is stored as the string toJson returns and is read back through
        // stringToBookingState.
        _tmp_2 = __typeConverters.toJson(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final int _tmp_3;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The read paths treat any non-zero value as true.
        _tmp_3 = value.getNotified() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // The location is embedded, not a separate table: its id, name, city, address, lat, lng
        // and timezone take slots 9 to 15 of the same row.
        final BookingLocation _tmpBookingLocation = value.getLocation();
        if (_tmpBookingLocation != null) {
          if (_tmpBookingLocation.getId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpBookingLocation.getId());
          }
          if (_tmpBookingLocation.getName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpBookingLocation.getName());
          }
          if (_tmpBookingLocation.getCity() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpBookingLocation.getCity());
          }
          if (_tmpBookingLocation.getAddress() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpBookingLocation.getAddress());
          }
          // Lat and lng are bound as plain doubles, so a stored location always has non-NULL
          // coordinates.
          stmt.bindDouble(13, _tmpBookingLocation.getLat());
          stmt.bindDouble(14, _tmpBookingLocation.getLng());
          final String _tmp_4;
          _tmp_4 = __typeConverters.timeZoneToString(_tmpBookingLocation.getTimezone());
          if (_tmp_4 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_4);
          }
        } else {
          // An absent location makes all seven location columns NULL. This is exactly the
          // condition the read paths test before they return a null location, so a null location
          // survives a round trip.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__preparedStmtOfDeleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on g only, so it removes the rows for this value across every notification type
        // n.
        final String _query = "DELETE FROM userbooking WHERE g = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new flag value is bound first and the two filters after it; only rows matching both
        // g and n change.
        final String _query = "UPDATE userbooking SET l =? WHERE g=? AND n=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userbooking";
        return _query;
      }
    };
  }

  /**
   * Uses the INSERT OR REPLACE adapter. A colliding row is overwritten, and this can reset
   * the notified flag (l) to whatever the incoming object holds. The whole list is written in one
   * transaction, so either every row is stored or none is.
   */
  @Override
  public void saveBookings(List<UserBooking> bookings) {
    // Room check that guards against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the batch
    // back.
    __db.beginTransaction();
    try {
      // Binds and executes the REPLACE statement once per element; an empty list writes nothing
      // but still commits an empty transaction.
      __insertionAdapterOfUserBooking.insert(bookings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the INSERT OR REPLACE adapter, as the DAO declares: a row with the same booking id and
   * reminder type is overwritten, notified flag included.
   */
  @Override
  public void saveBooking(UserBooking userBooking) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert is still wrapped in a transaction, so a failure leaves the table
      // unchanged.
      __insertionAdapterOfUserBooking.insert(userBooking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the shown flag (l) on the rows that match both booking id (g) and type (n). Rows for the
   * same booking with other types keep their flags. If nothing matches, the call changes nothing
   * and reports no error.
   */
  @Override
  public void updateBookingStatus(String bookingId, boolean showedNotification, int notificationType) {
    __db.assertNotSuspendingTransaction();
    // The shared statement has to go back through release in the finally block so a later acquire
    // can hand it out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Example: showedNotification true binds 1 into l, the same encoding the insert adapters use.
    _tmp = showedNotification ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null id is bound as NULL. "g = NULL" never matches, so the update then changes no
    // rows.
    if (bookingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookingId);
    }
    _argIndex = 3;
    // The type fills the third placeholder, the n filter.
    _stmt.bindLong(_argIndex, notificationType);
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, which is ignored; zero matches is not treated as an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction and also runs when the update throws, so the
      // statement is never left held.
      __preparedStmtOfUpdateNotificationStatement.release(_stmt);
    }
  }

  /**
   * Returns every row with no ORDER BY, so the list order is whatever SQLite yields. An empty
   * table gives an empty list, not an error, unlike getBooking.
   */
  @Override
  public Single<List<UserBooking>> getBookings() {
    final String _sql = "SELECT * FROM userbooking";
    // Zero arguments. The pooled query object stays held until the Callable's finalize releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UserBooking>>() {
      @Override
      public List<UserBooking> call() throws Exception {
        // The query runs only when the Single is subscribed, and runs again on each new
        // subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run. A missing column makes
          // getColumnIndexOrThrow throw, which fails the Single.
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "g");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleTitle");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfInstructor = CursorUtil.getColumnIndexOrThrow(_cursor, "coachName");
          final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
          final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          // Pre-sizes the list to the row count of the cursor.
          final List<UserBooking> _result = new ArrayList<UserBooking>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserBooking _item;
            final String _tmpBookingId;
            _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            final String _tmpClassName;
            _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            final Long _tmp;
            // The isNull check keeps a missing time as a null Long for millisToDateTime, since
            // getLong alone cannot report NULL.
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final DateTime _tmpStartsAt;
            _tmpStartsAt = __typeConverters.millisToDateTime(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            final DateTime _tmpEndsAt;
            _tmpEndsAt = __typeConverters.millisToDateTime(_tmp_1);
            final String _tmpInstructor;
            _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
            final int _tmpNotificationType;
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
            final SessionStatus _tmpBookingStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBookingStatus);
            _tmpBookingStatus = __typeConverters.stringToBookingState(_tmp_2);
            final boolean _tmpIsNotificationShown;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNotificationShown);
            // Any non-zero stored value reads as true, for example 1 gives true and 0 gives false.
            _tmpIsNotificationShown = _tmp_3 != 0;
            final BookingLocation _tmpLocation;
            // The embedded location is null only when all of its columns are null
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimezone))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpBrandId;
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final DateTimeZone _tmpTimezone;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfTimezone);
              _tmpTimezone = __typeConverters.stringToTimeZone(_tmp_4);
              _tmpLocation = new BookingLocation(_tmpId,_tmpBrandId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpTimezone);
            } else {
              _tmpLocation = null;
            }
            // The constructor order differs from the column order: the location comes sixth,
            // before type, status and flag, so a new column has to be placed by parameter, not by
            // index.
            _item = new UserBooking(_tmpBookingId,_tmpClassName,_tmpStartsAt,_tmpEndsAt,_tmpInstructor,_tmpLocation,_tmpNotificationType,_tmpBookingStatus,_tmpIsNotificationShown);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a converter that throws mid-row still releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released when the Callable is garbage collected, not when the Single
        // completes; until then resubscribing reruns it with the same bound arguments.
        _statement.release();
      }
    });
  }

  /**
   * All three filters must match, l included. A row already marked shown is not found when
   * isNotificationShown is false, and a null bookingId binds NULL, which never equals g, so the
   * Single fails.
   */
  @Override
  public Single<UserBooking> getBooking(String bookingId, boolean isNotificationShown,
      int notificationType) {
    final String _sql = "SELECT * FROM userbooking WHERE g=? AND l=? AND n=? ";
    // Three placeholders, bound in the order g, l, n.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isNotificationShown ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, notificationType);
    return RxRoom.createSingle(new Callable<UserBooking>() {
      @Override
      public UserBooking call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "g");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleTitle");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfInstructor = CursorUtil.getColumnIndexOrThrow(_cursor, "coachName");
          final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
          final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final UserBooking _result;
          // Only the first matching row is mapped; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpBookingId;
            _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            final String _tmpClassName;
            _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final DateTime _tmpStartsAt;
            _tmpStartsAt = __typeConverters.millisToDateTime(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            final DateTime _tmpEndsAt;
            _tmpEndsAt = __typeConverters.millisToDateTime(_tmp_1);
            final String _tmpInstructor;
            _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
            final int _tmpNotificationType;
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
            final SessionStatus _tmpBookingStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBookingStatus);
            _tmpBookingStatus = __typeConverters.stringToBookingState(_tmp_2);
            final boolean _tmpIsNotificationShown;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNotificationShown);
            _tmpIsNotificationShown = _tmp_3 != 0;
            final BookingLocation _tmpLocation;
            // The embedded location is null only when all of its columns are null
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimezone))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpBrandId;
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final DateTimeZone _tmpTimezone;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfTimezone);
              _tmpTimezone = __typeConverters.stringToTimeZone(_tmp_4);
              _tmpLocation = new BookingLocation(_tmpId,_tmpBrandId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpTimezone);
            } else {
              _tmpLocation = null;
            }
            _result = new UserBooking(_tmpBookingId,_tmpClassName,_tmpStartsAt,_tmpEndsAt,_tmpInstructor,_tmpLocation,_tmpNotificationType,_tmpBookingStatus,_tmpIsNotificationShown);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so no match makes the subscriber receive
          // EmptyResultSetException, whose message includes the SQL.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  /**
   * Removes every row whose g equals bookingId, whatever its notification type. A null id binds
   * NULL, and "g = NULL" never matches, so nothing is deleted.
   */
  @Override
  public void deleteBooking(String bookingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdStatement.acquire();
    int _argIndex = 1;
    if (bookingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookingId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; deleting nothing completes normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Builds the IN list at call time, so the SQL text and its argument count depend on the list
   * size. For example, with three notification types the query gets five placeholders: one for
   * fromTime, one for the null check of the list and three for the types. An empty list gives
   * "IN ()", which SQLite accepts and which matches no rows, so the Single then emits an empty
   * list; a null list binds NULL to the check and disables the type filter.
   */
  @Override
  public Single<List<UserBooking>> getFutureBookingsNotNotified(DateTime fromTime,
      List<Integer> notificationTypes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // l=0 keeps only rows whose flag is unset, and s>? keeps only starts strictly later than
    // fromTime, so a start equal to fromTime is excluded.
    _stringBuilder.append(" FROM userbooking WHERE l=0 AND s>");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR n IN (");
    // A null list counts as zero types, so no placeholders go inside IN.
    final int _inputSize = notificationTypes == null ? 0 : notificationTypes.size();
    // Writes comma-separated placeholders, for example "?,?,?" for a size of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) ");
    final String _sql = _stringBuilder.toString();
    // The first argument slot holds fromTime and the second the null check of the list, so the
    // type arguments start at index 3. This count must match the placeholders appended above, or
    // binding would go out of range.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final Long _tmp;
    // A null fromTime is bound as SQL NULL. "s > NULL" is never true, so the query then
    // returns no rows.
    _tmp = __typeConverters.dateTimeToMillis(fromTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (notificationTypes == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The list size only has to be non-NULL so that "? IS NULL" is false and the IN filter
      // applies. Example: for types [1, 4] the call binds 2 at index 2, then 1 at index 3 and 4 at
      // index 4.
      _statement.bindLong(_argIndex, _inputSize);
      _argIndex = 3;
      for (Integer _item : notificationTypes) {
        // A null element binds NULL inside IN, which equals no value of n, so that slot matches
        // nothing; the other elements still filter normally.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // Rows are mapped exactly as in getBookings; only the row set differs.
    return RxRoom.createSingle(new Callable<List<UserBooking>>() {
      @Override
      public List<UserBooking> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "g");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleTitle");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfInstructor = CursorUtil.getColumnIndexOrThrow(_cursor, "coachName");
          final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
          final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final List<UserBooking> _result = new ArrayList<UserBooking>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserBooking _item_1;
            final String _tmpBookingId;
            _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            final String _tmpClassName;
            _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final DateTime _tmpStartsAt;
            _tmpStartsAt = __typeConverters.millisToDateTime(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            final DateTime _tmpEndsAt;
            _tmpEndsAt = __typeConverters.millisToDateTime(_tmp_2);
            final String _tmpInstructor;
            _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
            final int _tmpNotificationType;
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
            final SessionStatus _tmpBookingStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfBookingStatus);
            _tmpBookingStatus = __typeConverters.stringToBookingState(_tmp_3);
            final boolean _tmpIsNotificationShown;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotificationShown);
            _tmpIsNotificationShown = _tmp_4 != 0;
            final BookingLocation _tmpLocation;
            // The embedded location is null only when all of its columns are null
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimezone))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpBrandId;
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final DateTimeZone _tmpTimezone;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfTimezone);
              _tmpTimezone = __typeConverters.stringToTimeZone(_tmp_5);
              _tmpLocation = new BookingLocation(_tmpId,_tmpBrandId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpTimezone);
            } else {
              _tmpLocation = null;
            }
            _item_1 = new UserBooking(_tmpBookingId,_tmpClassName,_tmpStartsAt,_tmpEndsAt,_tmpInstructor,_tmpLocation,_tmpNotificationType,_tmpBookingStatus,_tmpIsNotificationShown);
            _result.add(_item_1);
          }
          // No matching rows gives an empty list, not an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query whose argument count was fixed at acquire from the list size.
        _statement.release();
      }
    });
  }
}
