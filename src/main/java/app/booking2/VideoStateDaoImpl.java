package app.booking2;

import android.database.Cursor;

import androidx.room.r_2;

import c1.h_2;

import e1.c_2;

import g1.m_2;

import java.util.concurrent.Callable;

import ll.b_2;
import ll.j_2;

import app.cache.mapping.VideoStateEntity;

/**
 * Data access for video_state, which keeps one playback position per id.
 */
public final class VideoStateDaoImpl implements ReminderSettingsDao {
    private final r_2 database;

    private final h_2<VideoStateEntity> insertState;

    public VideoStateDaoImpl(final r_2 database) {
        this.database = database;
        this.insertState = new h_2<VideoStateEntity>(database) {
            @Override
            public String d() {
                // With OR REPLACE, saving again for the same id overwrites the stored position.
                return "INSERT OR REPLACE INTO `video_state` (`id`,`playbackPosition`) VALUES (?,?)";
            }

            @Override
            public void g(m_2 statement, VideoStateEntity entity) {
                if (entity.a() == null) {
                    statement.O0(1);
                } else {
                    statement.N(1, entity.a());
                }
                statement.m0(2, entity.b());
            }
        };
    }

    @Override
    public b_2 saveReminderSettings(final VideoStateEntity state) {
        // The write is deferred into a b_2 and happens only when that is run. The transaction
        // commits through B() and always ends in j().
        return b_2.l(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.e();
                try {
                    insertState.i(state);
                    database.B();
                    return null;
                } finally {
                   database.j();
                }
            }
        });
    }

    @Override
    public j_2<VideoStateEntity> findReminderSettings(final String id) {
        final String _sql = "SELECT * FROM video_state WHERE id = ?";
        final c1.m_2 _statement = c1.m_2.e(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.O0(_argIndex);
        } else {
            _statement.N(_argIndex, id);
        }
        return j_2.h(new Callable<VideoStateEntity>() {
            @Override
            public VideoStateEntity call() throws Exception {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = e1.b_2.e(_cursor, "id");
                    final int _cursorIndexOfPlaybackPosition = e1.b_2.e(_cursor, "playbackPosition");
                    final VideoStateEntity _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final long _tmpPlaybackPosition;
                        // A NULL position is read as 0.
                        _tmpPlaybackPosition = _cursor.getLong(_cursorIndexOfPlaybackPosition);
                        _result = new VideoStateEntity(_tmpId,_tmpPlaybackPosition);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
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
