/*
 * Stores bookmarks, cached video rows and bookmark metadata in Room tables, and reads them back as
 * RxJava streams. Every write is wrapped in a Completable and every read in a Maybe. Nothing
 * touches the database until a subscriber arrives, and each subscription runs the work again.
 * Inserts share one private helper that opens a transaction around an EntityInsertionAdapter, and
 * deletes share another around a SharedSQLiteStatement. The video row's date passes through the
 * same TypeConverters instance on the way in and on the way out.
 */
package app.booking2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.mapping.BookmarkedVideo;
import app.cache.mapping.BookmarksMetadata;
import app.cache.mapping.VideoEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Data access for the bookmark, notification (cached videos, keyed by g) and metadata tables.
 * Writes run when the returned Completable is subscribed.
 */
public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Used both by the video insert's bind and by getVideo's read, so the date column is written
     * and read through the same conversion.
     */
    private final TypeConverters converters = new TypeConverters();

    private final RoomDatabase database;

    private final EntityInsertionAdapter<BookmarkedVideo> insertBookmark;

    private final EntityInsertionAdapter<VideoEntity> insertVideo;

    private final EntityInsertionAdapter<BookmarksMetadata> insertMetadata;

    /**
     * Compiled once and reused for every delete; each use must acquire and then release it, which
     * execute does.
     */
    private final SharedSQLiteStatement deleteAllBookmarks;

    private final SharedSQLiteStatement deleteBookmark;

    public NotificationDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertBookmark = new EntityInsertionAdapter<BookmarkedVideo>(database) {
            @Override
            public String createQuery() {
                // A new row that collides with a stored one on a unique key replaces it, so saving
                // the same bookmark again overwrites it rather than failing.
                return "INSERT OR REPLACE INTO `bookmark` (`id`,`videoId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookmarkedVideo entity) {
                // This is the same null handling as the bindString helper at the end of the class,
                // written out inline.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getVideoId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getVideoId());
                }
            }
        };
        this.insertVideo = new EntityInsertionAdapter<VideoEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notification` (`g`,`title`,`thumbnail`,`instructor`,`duration`,`description`,`date`,`intensity`,`focus`,`equipment`,`cachedAt`,`isAudio`,`isLive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VideoEntity entity) {
                // Placeholder 1 takes getId() and stores it in the g column, which getVideo looks
                // up by.
                bindString(statement, 1, entity.getId());
                bindString(statement, 2, entity.getTitle());
                bindString(statement, 3, entity.getThumbnail());
                bindString(statement, 4, entity.getInstructor());
                statement.bindLong(5, entity.getDuration());
                bindString(statement, 6, entity.getDescription());
                // The converter may yield null for the date. That is stored as SQL NULL, so
                // getVideo can hand null back to millisToDateTime.
                final Long _tmp = converters.dateTimeToMillis(entity.getDate());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                bindString(statement, 8, entity.getIntensity());
                bindString(statement, 9, entity.getFocus());
                bindString(statement, 10, entity.getEquipment());
                statement.bindLong(11, entity.getCachedAt());
                // Booleans are stored as 1 or 0, and getVideo reads any nonzero value as true.
                statement.bindLong(12, entity.isAudio() ? 1 : 0);
                statement.bindLong(13, entity.isLive() ? 1 : 0);
            }
        };
        this.insertMetadata = new EntityInsertionAdapter<BookmarksMetadata>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `metadata` (`id`,`lastUpdated`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookmarksMetadata entity) {
                bindString(statement, 1, entity.getId());
                statement.bindLong(2, entity.getLastUpdated());
            }
        };
        this.deleteAllBookmarks = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookmark";
            }
        };
        this.deleteBookmark = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // IS matches like = but also treats NULL as equal to NULL, so a null id deletes
                // the rows whose id is NULL, where = would match nothing.
                return "DELETE FROM bookmark where id is ?";
            }
        };
    }

    /**
     * Goes through insert, so the single row is written in its own transaction when the
     * Completable is subscribed.
     */
    @Override
    public Completable saveNotification(final BookmarkedVideo reminder) {
        return insert(insertBookmark, reminder);
    }

    @Override
    public Completable saveBookmarks(final List<BookmarkedVideo> reminders) {
        // All rows go in one transaction. If any insert throws, endTransaction runs without
        // setTransactionSuccessful, the whole batch is rolled back, and the Completable emits the
        // error. An empty list commits an empty transaction and completes.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertBookmark.insert(reminders);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable saveVideo(final VideoEntity video) {
        return insert(insertVideo, video);
    }

    @Override
    public Maybe<VideoEntity> getVideo(final String id) {
        // IS lets a null id match rows whose g is NULL, and limit 1 means at most one video is
        // built.
        final String _sql = "SELECT * FROM notification WHERE g is ? limit 1";
        // The pooled query is acquired and bound once, when getVideo is called, not per
        // subscription. Every subscription to the returned Maybe reruns this same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        return Maybe.fromCallable(new Callable<VideoEntity>() {
            @Override
            public VideoEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // When no row matches, returning null from Maybe.fromCallable completes the
                    // Maybe empty instead of emitting a value.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // getColumnIndexOrThrow throws if the column is missing from the result, and
                    // the Maybe delivers that as an error.
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    // A NULL date column is passed on as null instead of being read as 0 by
                    // getLong.
                    final DateTime _tmpDate = converters.millisToDateTime(
                            _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate));
                    return new VideoEntity(
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "g")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "instructor")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "duration")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
                            _tmpDate,
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "intensity")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "focus")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "equipment")),
                            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAudio")) != 0,
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isLive")) != 0);
                } finally {
                    // The cursor is closed in finally, so it is freed on the empty, success and
                    // exception paths alike.
                    _cursor.close();
                }
            }

            // Returns the pooled query when this callable is garbage-collected, which cannot
            // happen while the Maybe that holds it is still reachable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<BookmarksMetadata> getBookmarksMetadata() {
        final String _sql = "SELECT * FROM metadata";
        // The query has no bind arguments, so acquire is given 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<BookmarksMetadata>() {
            @Override
            public BookmarksMetadata call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Only the first row is read: with several metadata rows, the first one the
                    // query returns is emitted, and an empty table gives an empty Maybe.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    return new BookmarksMetadata(
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated")));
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
    public Completable saveMetadata(final BookmarksMetadata metadata) {
        return insert(insertMetadata, metadata);
    }

    @Override
    public Completable clearBookmarks() {
        // With withId false nothing is bound, matching this statement's lack of a placeholder.
        return execute(deleteAllBookmarks, false, null);
    }

    @Override
    public Maybe<List<BookmarkedVideo>> getBookmarkedVideos() {
        final String _sql = "SELECT * FROM bookmark where l is null";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<BookmarkedVideo>>() {
            @Override
            public List<BookmarkedVideo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    // getCount sizes the list up front, and the column indexes are looked up once
                    // before the loop rather than per row.
                    final List<BookmarkedVideo> _result = new ArrayList<BookmarkedVideo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new BookmarkedVideo(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfVideoId)));
                    }
                    // The result is never null, so the Maybe always emits a list, empty when no
                    // row matches, and never completes empty.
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
    public Completable deleteNotification(final String id) {
        // The id fills the single placeholder of the shared delete statement.
        return execute(deleteBookmark, true, id);
    }

    /**
     * Runs one transaction per entity. If adapter.insert throws, setTransactionSuccessful is
     * skipped, endTransaction rolls back, and the Completable fails with that exception.
     */
    private <T> Completable insert(final EntityInsertionAdapter<T> adapter, final T entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    adapter.insert(entity);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Runs a shared DELETE; with withId, id is bound as its only parameter.
     */
    private Completable execute(final SharedSQLiteStatement statement, final boolean withId, final String id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // acquire hands out the shared compiled statement. The finally returns it with
                // release after the transaction has ended, so the next delete can reuse it even
                // when this one throws.
                final SupportSQLiteStatement _stmt = statement.acquire();
                if (withId) {
                    bindString(_stmt, 1, id);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    statement.release(_stmt);
                }
            }
        });
    }

    /**
     * A null value becomes SQL NULL through bindNull instead of being passed to bindString, which
     * takes only non-null text.
     */
    private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
