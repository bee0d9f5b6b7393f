/*
 * Declares Room access that saves one VideoStateEntity with REPLACE and finds it by id.
 */
package app.booking2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.mapping.VideoStateEntity
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface ReminderSettingsDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveReminderSettings(videoStateEntity: VideoStateEntity): Completable

    /**
     * The Maybe completes empty when no row has this id.
     */
    @Query("SELECT * FROM videostate WHERE g is :id")
    fun findReminderSettings(id: String): Maybe<VideoStateEntity>

}
