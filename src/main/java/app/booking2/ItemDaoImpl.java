/*
 * Room data access for the item table, which stores favourites by id (g), name and type (h).
 * Writes go through a cached insert adapter and a shared delete statement, each inside a
 * transaction that commits only if the statement succeeds. Reads bind their arguments when the
 * method is called and return Rx sources that query on subscription. Rows are read through
 * readItem or queryStrings, and each query statement goes back to Room's pool in the callable's
 * finalize.
 */
package app.booking2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.mapping.FavoriteEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for item rows (favourites): g holds the id, h the type; n stays 0 for stored rows.
 */
public final class ItemDaoImpl implements ItemDao {
    private final RoomDatabase database;

    /**
     * Compiled once; a row that clashes with an existing one on a unique key replaces it instead
     * of failing.
     */
    private final EntityInsertionAdapter<FavoriteEntity> insertItem;

    private final SharedSQLiteStatement deleteItem;

    public ItemDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertItem = new EntityInsertionAdapter<FavoriteEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `item` (`g`,`name`,`h`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteEntity entity) {
                // Positions 1 to 3 follow the column order g, name, h in the query; a null field
                // is stored as SQL NULL.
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
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
            }
        };
        // One compiled DELETE reused across calls; every acquire must be paired with a release, as
        // in deleteItem.
        this.deleteItem = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM item WHERE g = ?";
                return _query;
            }
        };
    }

    @Override
    public void saveItem(final FavoriteEntity item) {
        // Room throws here when this is called inside a suspending transaction's coroutine context
        // but not on its transaction thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertItem.insert(item);
            // Success is marked only after the insert; if the insert throws, endTransaction rolls
            // back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void saveItems(final List<FavoriteEntity> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All rows go in one transaction, so a failure part way through saves none of them.
            insertItem.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Maybe<FavoriteEntity> findItem(final String id) {
        // LIKE, not =: a % or _ in the id matches by pattern, and SQLite ignores ASCII case, so
        // ab% finds both ab1 and AB2.
        final String _sql = "SELECT * FROM item WHERE g LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bound now, when the method is called; the statement runs again on each subscription.
        bindString(_statement, 1, id);
        // Maybe.fromCallable turns the null from an empty result into completion with no value.
        return Maybe.fromCallable(new Callable<FavoriteEntity>() {
            @Override
            public FavoriteEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // When several rows match, only the first is returned.
                    return _cursor.moveToFirst() ? readItem(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement returns to Room only when this callable is garbage collected,
            // so the Maybe can be subscribed again until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<FavoriteEntity>> findItemsFor(final String id) {
        final String _sql = "SELECT * FROM item WHERE h LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        bindString(_statement, 1, id);
        // RxRoom.createSingle fails on a null result; this callable always returns a list, so no
        // match gives an empty list.
        return RxRoom.createSingle(new Callable<List<FavoriteEntity>>() {
            @Override
            public List<FavoriteEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readItem(_cursor));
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
     * As Room does for a list of strings, the first column of each row is read: the id (g).
     */
    @Override
    public Single<List<String>> findAllItemNames() {
        return queryStrings("SELECT * FROM item WHERE n = 0");
    }

    @Override
    public Single<List<String>> findItemNames(final String id) {
        // DISTINCT g lists each id once, even when several rows share it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT g FROM item WHERE n = 0 AND h LIKE ?", 1);
        bindString(_statement, 1, id);
        return queryStrings(_statement);
    }

    @Override
    public void deleteItem(final String id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteItem.acquire();
        // A null id binds NULL, and g = NULL is never true in SQL, so nothing is deleted.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally, so the shared statement is returned even when the delete
            // throws.
            deleteItem.release(_stmt);
        }
    }

    private Single<List<String>> queryStrings(final String _sql) {
        // No arguments, so the query is acquired with zero bind slots.
        return queryStrings(RoomSQLiteQuery.acquire(_sql, 0));
    }

    private Single<List<String>> queryStrings(final RoomSQLiteQuery _statement) {
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Reads column 0 only; a NULL there becomes a null entry rather than being
                        // skipped.
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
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
     * Under LIKE, a NULL argument matches no row, so a null id gives no result.
     */
    private static void bindString(final RoomSQLiteQuery statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static FavoriteEntity readItem(final Cursor cursor) {
        // Columns are found by name, so the column order of SELECT * doesn't matter; a missing
        // column throws IllegalArgumentException.
        final String _tmpId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "g"));
        final String _tmpName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name"));
        final String _tmpType = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "h"));
        return new FavoriteEntity(_tmpId, _tmpName, _tmpType);
    }
}
