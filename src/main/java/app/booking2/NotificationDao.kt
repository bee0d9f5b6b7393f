package app.booking2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.mapping.BookmarkedVideo
import app.cache.mapping.BookmarksMetadata
import app.cache.mapping.VideoEntity
import ll.b_2
import ll.j_2

@Dao
internal interface NotificationDao {

    /**
     * With REPLACE, a row with the same primary key is overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveReminder(reminder: BookmarkedVideo): b_2

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveReminders(reminders: List<BookmarkedVideo>): b_2

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNotification(video: VideoEntity): b_2


    /**
     * The query uses "is" rather than "=", so it also matches NULL ids. With "limit 1", only the
     * first match is returned.
     */
    @Query("SELECT * FROM notification WHERE g is :id limit 1")
    fun getNotification(id: String): j_2<VideoEntity>

    @Query("SELECT * FROM metadata")
    fun getAllNotificationSettings(): j_2<BookmarksMetadata>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSetting(metadata: BookmarksMetadata ): b_2


    /**
     * Empties the whole notification table, not one user's rows.
     */
    @Query("DELETE FROM notification")
    fun clearNotifications(): b_2

    /**
     * A reminder counts as pending while its l column is still NULL.
     */
    @Query("SELECT * FROM bookmark where l is null")
    fun getPendingReminders(): j_2<List<BookmarkedVideo>>

    @Query("DELETE FROM notification where g is :id")
    fun deleteNotification(id:String): b_2









}
