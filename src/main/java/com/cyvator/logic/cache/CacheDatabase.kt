package com.cyvator.logic.cache

import androidx.room.RoomDatabase
import app.booking2.BookingsDao
import app.booking2.GoalProgressDao
import app.booking2.ItemDao
import app.booking2.SettingsDao
import app.booking2.UserGoalDao

/**
 * The implementation is CacheDatabase_Impl (written by hand in Room's generated form); each
 * abstract function exposes one DAO.
 */
abstract class CacheDatabase : RoomDatabase() {
    abstract fun itemDao(): ItemDao
    abstract fun bookingsDao(): BookingsDao
    abstract fun goalProgressDao(): GoalProgressDao
    abstract fun settingsDao(): SettingsDao
    abstract fun userGoalDao(): UserGoalDao
}
