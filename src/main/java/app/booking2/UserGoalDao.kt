/*
 * Declares Room access that saves a UserGoal with REPLACE and reads all rows from user_goal.
 */
package app.booking2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyvator.core.cache.UserGoal
import io.reactivex.Single

@Dao
interface UserGoalDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveGoal(item: UserGoal)

    /**
     * An empty table gives an empty list.
     */
    @Query("Select * From user_goal")
    fun getGoals(): Single<List<UserGoal>>
}
