/*
 * Backs the local cache with six SQLite tables managed through Room. The open helper built in
 * createOpenHelper creates the tables from CREATE_QUERIES on first open, checks them against the
 * same statements through validateTables, and drops them on a destructive migration. TABLES and
 * CREATE_QUERIES are read in parallel by index throughout. DAOs are created lazily, at most once
 * per database object, and clearAllTables empties every table while keeping the schema.
 */
package com.cyvator.logic.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.booking2.BookingsDao;
import app.booking2.GoalProgressDao;
import app.booking2.ItemDao;
import app.booking2.ItemDaoImpl;
import app.booking2.SettingsDao;
import app.booking2.SettingsDaoImpl;
import app.booking2.UserBookingDaoImpl;
import app.booking2.UserGoalDao;
import app.booking2.UserGoalDaoImpl;
import app.booking2.UserProfileDaoImpl;

/**
 * Room's implementation of CacheDatabase, written by hand in the form the Room 2.3 compiler
 * generates. Room.databaseBuilder finds it by the name CacheDatabase_Impl. The column names follow
 * the SQL of the DAOs in app.booking2.
 */
public final class CacheDatabase_Impl extends CacheDatabase {
    /**
     * Passed to the open delegate. Raising it makes Room migrate existing files or, when the
     * builder allows it, drop and recreate them through dropAllTables and createAllTables.
     */
    private static final int VERSION = 1;

    /**
     * Written to room_master_table when the tables are created and checked on each later open as
     * both the identity and the legacy hash, so a file holding a different value is refused.
     */
    private static final String IDENTITY_HASH = "cyvator-cache-database-1";

    /**
     * Also the list the invalidation tracker watches and the one dropAllTables and clearAllTables
     * walk, so a new table must be added here and at the same index in CREATE_QUERIES.
     */
    static final String[] TABLES = {"userbooking", "user_goal", "profile", "notification_settings", "item", "studiofilter"};

    /**
     * One CREATE statement per entry of TABLES, in the same order.
     */
    static final String[] CREATE_QUERIES = {
            "CREATE TABLE IF NOT EXISTS `userbooking` (`g` TEXT NOT NULL, `scheduleTitle` TEXT, `s` INTEGER NOT NULL, `end` INTEGER NOT NULL, `coachName` TEXT, `n` INTEGER NOT NULL, `status` TEXT NOT NULL, `l` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `address` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `timezone` TEXT NOT NULL, PRIMARY KEY(`g`, `n`))",
            "CREATE TABLE IF NOT EXISTS `user_goal` (`goalId` TEXT NOT NULL, `target` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `unit` TEXT NOT NULL, `period` TEXT NOT NULL, `userConfigurable` INTEGER NOT NULL, `targetMin` INTEGER, `targetMax` INTEGER, `startDate` TEXT, PRIMARY KEY(`goalId`))",
            "CREATE TABLE IF NOT EXISTS `profile` (`g` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `address` TEXT, `address2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `phoneMain` TEXT, `phoneHome` TEXT, `phoneWork` TEXT, `countryCode` TEXT, `timezone` TEXT, `weight` INTEGER, `height` INTEGER, `birthDate` TEXT, `gender` TEXT, `emergencyName` TEXT, `emergencyPhone` TEXT, `needShoes` INTEGER, `shoeSize` TEXT, `screenName` TEXT, `hideMetrics` INTEGER NOT NULL, `isBookedOffWaitlistNotificationEnabled` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `healthCheckWaiverAcceptDate` TEXT, `healthCheckWaiverError` INTEGER, `barcode` TEXT, `barcodeUrl` TEXT, PRIMARY KEY(`g`))",
            "CREATE TABLE IF NOT EXISTS `notification_settings` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `sms` INTEGER, `email` INTEGER, `push` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `item` (`g` TEXT NOT NULL, `name` TEXT NOT NULL, `h` TEXT NOT NULL, `n` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`g`))",
            "CREATE TABLE IF NOT EXISTS `studiofilter` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `address` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    };

    /**
     * Each DAO is built on first request. volatile lets the unlocked first check in each getter
     * see a fully constructed instance.
     */
    private volatile ItemDao _itemDao;

    private volatile BookingsDao _bookingsDao;

    private volatile GoalProgressDao _goalProgressDao;

    private volatile SettingsDao _settingsDao;

    private volatile UserGoalDao _userGoalDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs the CREATE statements in array order; IF NOT EXISTS keeps a rerun from
                // failing on tables already present.
                for (String _query : CREATE_QUERIES) {
                    _db.execSQL(_query);
                }
                // The master table and its identity row are written right after the tables, so the
                // next open finds IDENTITY_HASH and passes the identity check.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                for (String _table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
                }
                // mCallbacks holds the callbacks added on the builder and is null when none were;
                // each one gets onDestructiveMigration after the drops.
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
                // mDatabase and the invalidation tracker are set up before the builder's callbacks
                // run, so onOpen callbacks can already query and observe.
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
                // Delegated to validateTables with both arrays, so the check compares column names
                // only, not types, nullability or keys.
                return validateTables(_db, TABLES, CREATE_QUERIES);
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
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction, so a failure partway through leaves every table
            // as it was.
            super.beginTransaction();
            for (String _table : TABLES) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, whether or not the deletes succeeded. The FULL checkpoint moves WAL
            // content into the main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
            // transaction on this connection is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ItemDao itemDao() {
        // Fast path without locking once the DAO exists. The synchronized block checks again, so
        // two racing threads still create only one.
        if (_itemDao != null) {
            return _itemDao;
        }
        synchronized (this) {
            if (_itemDao == null) {
                _itemDao = new ItemDaoImpl(this);
            }
            return _itemDao;
        }
    }

    @Override
    public BookingsDao bookingsDao() {
        if (_bookingsDao != null) {
            return _bookingsDao;
        }
        synchronized (this) {
            if (_bookingsDao == null) {
                _bookingsDao = new UserBookingDaoImpl(this);
            }
            return _bookingsDao;
        }
    }

    @Override
    public GoalProgressDao goalProgressDao() {
        if (_goalProgressDao != null) {
            return _goalProgressDao;
        }
        synchronized (this) {
            if (_goalProgressDao == null) {
                _goalProgressDao = new UserProfileDaoImpl(this);
            }
            return _goalProgressDao;
        }
    }

    @Override
    public SettingsDao settingsDao() {
        if (_settingsDao != null) {
            return _settingsDao;
        }
        synchronized (this) {
            if (_settingsDao == null) {
                _settingsDao = new SettingsDaoImpl(this);
            }
            return _settingsDao;
        }
    }

    @Override
    public UserGoalDao userGoalDao() {
        if (_userGoalDao != null) {
            return _userGoalDao;
        }
        synchronized (this) {
            if (_userGoalDao == null) {
                _userGoalDao = new UserGoalDaoImpl(this);
            }
            return _userGoalDao;
        }
    }

    /**
     * Checks that every table exists with the columns its CREATE statement names (the names
     * between backticks before the PRIMARY KEY clause).
     */
    static RoomOpenHelper.ValidationResult validateTables(SupportSQLiteDatabase _db, String[] tables, String[] createQueries) {
        for (int _i = 0; _i < tables.length; _i++) {
            // For a missing table the column map is empty, so its first expected column fails the
            // check.
            final TableInfo _existing = TableInfo.read(_db, tables[_i]);
            final String _query = createQueries[_i];
            // For the item statement, the text between the first opening parenthesis and ",
            // PRIMARY KEY" holds the definitions of g, name, h and n, and splitting on a comma and
            // space yields those four.
            final String _columns = _query.substring(_query.indexOf('(') + 1, _query.indexOf(", PRIMARY KEY"));
            for (String _column : _columns.split(", ")) {
                // The name lies between the first backtick and the next, so the timezone
                // definition yields timezone.
                final String _name = _column.substring(1, _column.indexOf('`', 1));
                if (!_existing.columns.containsKey(_name)) {
                    // Stops at the first absent column and reports the table, that column and what
                    // TableInfo found, which makes Room refuse the open.
                    return new RoomOpenHelper.ValidationResult(false, tables[_i] + ".\n Expected column:\n" + _name + "\n Found:\n" + _existing);
                }
            }
        }
        // Extra columns in the file are never checked, only the expected ones.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
