package com.cyvator.logic.cache

import androidx.room.RoomDatabase
import app.booking2.NotificationDao
import app.booking2.ReminderSettingsDao

/**
 * The implementation is VodDatabase_Impl (written by hand in Room's generated form).
 */
abstract class VodDatabase : RoomDatabase() {
    abstract fun reminderSettingsDao(): ReminderSettingsDao
    abstract fun notificationDao(): NotificationDao
}
