/*
 * Saves and looks up a playback position stored against an id in the videostate table.
 * saveReminderSettings defers an INSERT OR REPLACE into a Completable, and findReminderSettings
 * defers a one-row read into a Maybe, so neither touches the database until subscribed. A save
 * that conflicts on a unique key replaces the existing row.
 */
package app.booking2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import app.cache.mapping.VideoStateEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * Data access for videostate, which keeps one playback position per id.
 */
public final class VideoStateDaoImpl implements ReminderSettingsDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<VideoStateEntity> insertState;

    public VideoStateDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertState = new EntityInsertionAdapter<VideoStateEntity>(database) {
            @Override
            public String createQuery() {
                // Parameter 1 fills column g from getId(), and parameter 2 fills the position.
                return "INSERT OR REPLACE INTO `videostate` (`g`,`playbackPosition`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VideoStateEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // A primitive long, so a position is always stored. findReminderSettings reads it
                // back with getLong.
                statement.bindLong(2, entity.getPlaybackPosition());
            }
        };
    }

    @Override
    public Completable saveReminderSettings(final VideoStateEntity state) {
        // The write is deferred into a Completable and happens only when that is run. The transaction
        // commits through setTransactionSuccessful() and always ends in endTransaction().
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Runs on whichever thread subscribes to the Completable. A failure in insert
                // skips setTransactionSuccessful, so nothing is committed.
                database.beginTransaction();
                try {
                    insertState.insert(state);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                   database.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<VideoStateEntity> findReminderSettings(final String id) {
        // IS, unlike =, compares NULL as a value, so a null id finds a row whose g is NULL instead
        // of matching nothing.
        final String _sql = "SELECT * FROM videostate WHERE g is ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // A null return from call() completes the Maybe empty when no row matches.
        return Maybe.fromCallable(new Callable<VideoStateEntity>() {
            @Override
            public VideoStateEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, and a missing one throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "g");
                    final int _cursorIndexOfPlaybackPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackPosition");
                    final VideoStateEntity _result;
                    // Only the first matching row is used.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final long _tmpPlaybackPosition;
                        _tmpPlaybackPosition = _cursor.getLong(_cursorIndexOfPlaybackPosition);
                        _result = new VideoStateEntity(_tmpId,_tmpPlaybackPosition);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is freed even if reading a column throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released on finalization, so the bound id stays valid across repeated
                // subscriptions.
                _statement.release();
            }
        });
    }
}
