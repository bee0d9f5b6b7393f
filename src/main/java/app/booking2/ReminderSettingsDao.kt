package app.booking2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.mapping.VideoStateEntity
import ll.b_2
import ll.j_2

@Dao
internal interface ReminderSettingsDao {


    /**
     * REPLACE overwrites any existing state row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveReminderSettings(videoStateEntity: VideoStateEntity): b_2

    /**
     * Uses "is", so a NULL g also matches. Only one row is emitted.
     */
    @Query("SELECT * FROM videostate WHERE g is :id")
    fun findReminderSettings(id: String): j_2<VideoStateEntity>

}
