/*
 * Declares Room access that saves a profile entity and notification settings with REPLACE and
 * looks a profile up by id.
 */
package app.booking2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.mapping.UserProfileEntity
import app.services.NotificationSettingEntity
import io.reactivex.Maybe

@Dao
interface GoalProgressDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveProgress(item: UserProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveProgressList(item: List<NotificationSettingEntity>)

    /**
     * LIKE lets % or _ in id act as wildcards; the Maybe completes empty when no row matches.
     */
    @Query("SELECT * FROM profile WHERE g LIKE :id")
    fun findProgress(id: String): Maybe<UserProfileEntity?>?

    /**
     * Clears the notification settings that saveProgressList replaces; the profile row stays.
     */
    @Query("DELETE FROM notification_settings")
    fun clearProgress()
}
