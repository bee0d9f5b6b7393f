/*
 * Declares Room access to the userbooking table: REPLACE inserts, a full read, single-row lookups
 * and updates keyed by bookingId and type, and a query for unsent reminders after a given time.
 */
package app.booking2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyvator.core.cache.UserBooking
import io.reactivex.Single
import org.joda.time.DateTime

@Dao
interface BookingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBookings(bookings: List<UserBooking>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBooking(booking: UserBooking)

    @Query("SELECT * FROM userbooking")
    fun getBookings(): Single<List<UserBooking>>

    /**
     * Removes every row with this id, whatever its type.
     */
    @Query("DELETE FROM userbooking WHERE g = :bookingId")
    fun deleteBooking(bookingId: String?)

    @Query("UPDATE userbooking SET l =:notificationSent WHERE g=:bookingId AND n=:type")
    fun updateBookingStatus(bookingId: String?, notificationSent : Boolean, type: Int)

    /**
     * Emits an error instead of a value when no row matches.
     */
    @Query("SELECT * FROM userbooking WHERE g=:bookingId AND l=:notificationSent AND n=:type ")
    fun getBooking(bookingId: String?, notificationSent: Boolean, type: Int): Single<UserBooking>

    /**
     * Matches only rows whose l is 0 and whose s is later than time; a null types list skips the
     * type filter.
     */
    @Query("SELECT * FROM userbooking WHERE l=0 AND s>:time AND (:types IS NULL OR n IN (:types)) ")
    fun getFutureBookingsNotNotified(time:DateTime = DateTime.now(), types: List<Int>? = null): Single<List<UserBooking>>

}
