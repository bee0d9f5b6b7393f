package com.cyvator.logic.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.booking2.NotificationDao;
import app.booking2.NotificationDaoImpl;
import app.booking2.ReminderSettingsDao;
import app.booking2.VideoStateDaoImpl;

/**
 * Room's implementation of VodDatabase, written by hand in the form the Room 2.3 compiler
 * generates. Room.databaseBuilder finds it by the name VodDatabase_Impl. The column names follow
 * the SQL of NotificationDao and ReminderSettingsDao.
 */
public final class VodDatabase_Impl extends VodDatabase {
    private static final int VERSION = 1;

    private static final String IDENTITY_HASH = "cyvator-vod-database-1";

    static final String[] TABLES = {"notification", "metadata", "bookmark", "videostate"};

    /**
     * One CREATE statement per entry of TABLES, in the same order. Column l of bookmark is not
     * written by the DAO, so every stored bookmark is pending (l is null).
     */
    static final String[] CREATE_QUERIES = {
            "CREATE TABLE IF NOT EXISTS `notification` (`g` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT, `instructor` TEXT NOT NULL, `duration` INTEGER NOT NULL, `description` TEXT, `date` INTEGER, `intensity` TEXT NOT NULL, `focus` TEXT NOT NULL, `equipment` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, `isAudio` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, PRIMARY KEY(`g`))",
            "CREATE TABLE IF NOT EXISTS `metadata` (`id` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `bookmark` (`id` TEXT NOT NULL, `videoId` TEXT NOT NULL, `l` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `videostate` (`g` TEXT NOT NULL, `playbackPosition` INTEGER NOT NULL, PRIMARY KEY(`g`))"
    };

    private volatile ReminderSettingsDao _reminderSettingsDao;

    private volatile NotificationDao _notificationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                for (String _query : CREATE_QUERIES) {
                    _db.execSQL(_query);
                }
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                for (String _table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
                }
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return CacheDatabase_Impl.validateTables(_db, TABLES, CREATE_QUERIES);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String _table : TABLES) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ReminderSettingsDao reminderSettingsDao() {
        if (_reminderSettingsDao != null) {
            return _reminderSettingsDao;
        }
        synchronized (this) {
            if (_reminderSettingsDao == null) {
                _reminderSettingsDao = new VideoStateDaoImpl(this);
            }
            return _reminderSettingsDao;
        }
    }

    @Override
    public NotificationDao notificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        }
        synchronized (this) {
            if (_notificationDao == null) {
                _notificationDao = new NotificationDaoImpl(this);
            }
            return _notificationDao;
        }
    }
}
