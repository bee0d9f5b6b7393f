/*
 * Maintains the studiofilter table of chosen studios. saveIds prunes it to a given set of ids,
 * saveSettings inserts or replaces one studio, and getAllSettings reads every row. The two writes
 * run synchronously on the caller's thread, each inside its own transaction. The read is deferred
 * into a Single that queries again on each subscription. saveIds only removes rows, so adding
 * studios needs saveSettings.
 */
package app.booking2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.mapping.StudioFilterEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for studiofilter rows, one per studio of the user's studio filter.
 */
public final class SettingsDaoImpl implements SettingsDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<StudioFilterEntity> insertStudio;

    public SettingsDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertStudio = new EntityInsertionAdapter<StudioFilterEntity>(database) {
            @Override
            public String createQuery() {
                // A studio whose row collides with a stored one on a unique key overwrites it.
                return "INSERT OR REPLACE INTO `studiofilter` (`id`,`name`,`lat`,`lng`,`address`,`isFavorite`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StudioFilterEntity entity) {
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
                // lat and lng are bound directly as doubles, so only the string columns need a
                // null check.
                statement.bindDouble(3, entity.getLat());
                statement.bindDouble(4, entity.getLng());
                if (entity.getAddress() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAddress());
                }
                // isFavorite is stored as 1 or 0 and read back as true for any nonzero value.
                statement.bindLong(6, entity.isFavorite() ? 1 : 0);
            }
        };
    }

    /**
     * The NOT IN list is built at call time with one bound parameter per id; an empty list gives
     * "NOT IN ()", which is true for every row, so all rows are removed.
     */
    @Override
    public void saveIds(final List<String> ids) {
        // Room's guard that throws if this blocking call is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM studiofilter WHERE id NOT IN (");
        // For example, ids [a, b] gives "DELETE FROM studiofilter WHERE id NOT IN (?,?)" with a
        // bound at 1 and b at 2, which removes every row whose id is neither.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // The statement is compiled fresh on each call because the number of placeholders follows
        // the list size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : ids) {
            // A null entry is bound as NULL. Under SQL rules, NOT IN with a NULL in the list is
            // never true, so then no row is deleted. A row whose own id is NULL is never deleted
            // either.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction opens, so only the delete runs inside it and
        // commits or rolls back as one step.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Uses the same transaction pattern as saveIds, here for a single insert.
     */
    @Override
    public void saveSettings(final StudioFilterEntity studio) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertStudio.insert(studio);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<StudioFilterEntity>> getAllSettings() {
        final String _sql = "SELECT * FROM studiofilter";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom.createSingle runs the callable on each subscription. The list is never null, so
        // an empty table gives an empty list rather than an error.
        return RxRoom.createSingle(new Callable<List<StudioFilterEntity>>() {
            @Override
            public List<StudioFilterEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final List<StudioFilterEntity> _result = new ArrayList<StudioFilterEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new StudioFilterEntity(
                                _cursor.getString(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfName),
                                _cursor.getDouble(_cursorIndexOfLat),
                                _cursor.getDouble(_cursorIndexOfLng),
                                _cursor.getString(_cursorIndexOfAddress),
                                _cursor.getInt(_cursorIndexOfIsFavorite) != 0));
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
}
