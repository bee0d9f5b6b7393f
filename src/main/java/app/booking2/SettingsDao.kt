package app.booking2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.mapping.StudioFilterEntity
import io.reactivex.Single

@Dao
interface SettingsDao {

    /**
     * Keeps only the studios whose ids are given (Room cannot insert bare strings as rows).
     */
    @Query("DELETE FROM studiofilter WHERE id NOT IN (:ids)")
    fun saveIds(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSettings(ids: StudioFilterEntity)

    /**
     * Returns all stored studio filter rows; an empty table gives an empty list.
     */
    @Query("SELECT * FROM studiofilter")
    fun getAllSettings(): Single<List<StudioFilterEntity>>
}
