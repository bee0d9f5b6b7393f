/*
 * Declares Room access to the item table: REPLACE saves, lookups by id or by column h, name
 * queries limited to rows whose n is 0, and deletion by id.
 */
package app.booking2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.mapping.FavoriteEntity
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveItem(item: FavoriteEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveItems(item: List<FavoriteEntity>)

    /**
     * LIKE treats % and _ in id as wildcards; the Maybe completes empty when nothing matches.
     */
    @Query("SELECT * FROM item WHERE g LIKE :id")
    fun findItem(id: String): Maybe<FavoriteEntity?>

    @Query("SELECT * FROM item WHERE h LIKE :id")
    fun findItemsFor(id: String): Single<List<FavoriteEntity>>

    /**
     * Filters to rows whose n is 0.
     */
    @Query("SELECT * FROM item WHERE n = 0")
    fun findAllItemNames(): Single<List<String>>


    /**
     * The id parameter is matched against the type column (h).
     */
    @Query("SELECT DISTINCT g FROM item WHERE n = 0 AND h LIKE :id")
    fun findItemNames(id: String): Single<List<String>>


    /**
     * Uses exact equality, unlike the LIKE lookups above, so wildcard characters match only
     * themselves.
     */
    @Query("DELETE FROM item WHERE g = :id")
    fun deleteItem(id: String)
}
