package app.booking2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.mapping.StudioFilterEntity
import io.reactivex.Single

@Dao
internal interface SettingsDao {

    /**
     * REPLACE overwrites rows whose key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveIds(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSettings(ids: StudioFilterEntity)

    /**
     * Returns all stored studio filter rows. The list type is nullable.
     */
    @Query("SELECT * FROM studiofilter")
    fun getAllSettings(): Single<List<StudioFilterEntity>?>
}
