/*
 * Declares Room access for bookmarked videos, video entities and one bookmarks metadata record.
 * Every write returns a Completable, so Room runs the statement only when that Completable is
 * subscribed.
 */
package app.booking2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.mapping.BookmarkedVideo
import app.cache.mapping.BookmarksMetadata
import app.cache.mapping.VideoEntity
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface NotificationDao {

    /**
     * Nothing is written until the returned Completable is subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNotification(reminder: BookmarkedVideo): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBookmarks(reminders: List<BookmarkedVideo>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveVideo(video: VideoEntity): Completable


    /**
     * The is comparison with limit 1 yields at most one row, and the Maybe is empty if none
     * matches.
     */
    @Query("SELECT * FROM notification WHERE g is :id limit 1")
    fun getVideo(id: String): Maybe<VideoEntity>

    /**
     * The Maybe completes empty when the metadata table has no row.
     */
    @Query("SELECT * FROM metadata")
    fun getBookmarksMetadata(): Maybe<BookmarksMetadata>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMetadata(metadata: BookmarksMetadata ): Completable


    /**
     * Empties the whole bookmark table, not one user's rows.
     */
    @Query("DELETE FROM bookmark")
    fun clearBookmarks(): Completable

    /**
     * Returns only bookmark rows whose l is null.
     */
    @Query("SELECT * FROM bookmark where l is null")
    fun getBookmarkedVideos(): Maybe<List<BookmarkedVideo>>

    /**
     * Deletes the stored bookmark with this bookmark id.
     */
    @Query("DELETE FROM bookmark where id is :id")
    fun deleteNotification(id:String): Completable









}
