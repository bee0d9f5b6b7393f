package com.cyvator.logic.cache

import androidx.room.RoomDatabase
import app.booking2.NotificationDao
import app.booking2.ReminderSettingsDao

/**
 * Room generates the implementation; property names differ from the DAO types they return.
 */
internal abstract class VodDatabase : RoomDatabase() {
    abstract val seriesDao: ReminderSettingsDao
    abstract val videoDao: NotificationDao
}
