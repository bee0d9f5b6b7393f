package com.cyvator.logic.cache

import androidx.room.RoomDatabase
import app.booking2.BookingsDao
import app.booking2.GoalProgressDao
import app.booking2.ItemDao
import app.booking2.SettingsDao
import app.booking2.UserGoalDao

/**
 * Room generates the implementation; each abstract property exposes one DAO, and property names
 * need not match the DAO types they return.
 */
internal abstract class CacheDatabase : RoomDatabase() {
    abstract val pageDao: ItemDao
    abstract val entryDao: BookingsDao
    abstract val settingsDao: GoalProgressDao
    abstract val sessionDao: SettingsDao
    abstract val tokenDao: UserGoalDao
}
