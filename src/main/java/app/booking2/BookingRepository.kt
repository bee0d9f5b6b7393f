/*
 * Turns bookings into stored UserBooking rows, one per reminder type, and reads those rows back
 * through BookingsDao. A booking change saves a 24-hour row, a 1-hour row unless the status is
 * WAITLISTED or COMPLETED, and a check-in row for active bookings. updateUserBookings rebuilds
 * rows from a DTO list and keeps each stored notified flag.
 */
package app.booking2

import app.booking.model.SessionStatus
import app.cache.mapping.bookingToUserBooking
import app.cache.mapping.dtoToUserBooking
import app.notifications.core.ReminderType
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.SessionBooking
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.bookingToDto
import com.cyvator.core.booking.entities.sessionBookingToDto
import com.cyvator.core.booking.entities.toUserBooking
import com.cyvator.core.cache.UserBooking
import io.reactivex.Single

class BookingRepository(private val bookingsDao: BookingsDao) {

    /**
     * Active means an in-person booking whose session status is BOOKED; only active bookings get a
     * check-in reminder row.
     */
    private fun BookingDto.isActiveBooking(): Boolean {
        return !location.isVirtual && status == SessionStatus.BOOKED
    }

    private fun saveBooking(booking: UserBooking){
        bookingsDao.saveBooking(booking)

    }


    /**
     * Each save is a blocking REPLACE insert on the caller's thread. Example: a COMPLETED virtual
     * booking saves only the 24-hour row, because the 1-hour and check-in conditions both fail.
     */
    private fun Booking.scheduleBookingReminders() {
        saveBooking(bookingToUserBooking(ReminderType.BOOKING_REMINDER_24_HOUR))

        if (bookingStatus != BookingStatus.WAITLISTED &&
            bookingStatus != BookingStatus.COMPLETED) {
            saveBooking(bookingToUserBooking(ReminderType.BOOKING_REMINDER_1_HOUR))
        }
        if (bookingToDto().isActiveBooking()) {
            saveBooking(bookingToUserBooking(ReminderType.BOOKING_REMINDER_CHECKIN))
        }
    }

    /**
     * Applies the same three rules as scheduleBookingReminders, but reads status and builds rows
     * from a SessionBooking.
     */
    private fun SessionBooking.scheduleSessionReminders(){
        saveBooking(toUserBooking(ReminderType.BOOKING_REMINDER_24_HOUR))

        if (status != BookingStatus.WAITLISTED &&
            status != BookingStatus.COMPLETED) {
            saveBooking(toUserBooking(ReminderType.BOOKING_REMINDER_1_HOUR))
        }

        if (sessionBookingToDto().isActiveBooking() ) {
            saveBooking(toUserBooking(ReminderType.BOOKING_REMINDER_CHECKIN))
        }
    }

    fun onBookingChanged(booking: Booking) {
     booking.scheduleBookingReminders()
    }


    fun onSessionBookingChanged(booking: SessionBooking) {
     booking.scheduleSessionReminders()
    }

    /**
     * The DAO's time bound defaults to the moment of this call, so only rows after now whose type
     * value is in the list come back.
     */
    fun getFutureBookingsNotNotified(notificationTypes: List<ReminderType>): Single<List<UserBooking>> {
        return bookingsDao.getFutureBookingsNotNotified(types = notificationTypes.map { it.value })
    }
    fun isNotificationSent(bookingId:String, notificationType: ReminderType) : Single<Boolean>{
        // A Room Single with no matching row fails, and that failure, like any other error,
        // becomes false.
        return bookingsDao.getBooking(bookingId, true, notificationType.value).map { true }.onErrorReturn { false }
    }



    fun updateUserBookings(bookings: List<BookingDto>): Single<List<UserBooking>> {
       // Built at call time: 1-hour and 24-hour rows for every DTO plus a check-in row for active
       // ones, so two DTOs with one active give five rows.
       val  tempBookings = mutableListOf<UserBooking>().apply {
            bookings.forEach { booking ->
                add(booking.dtoToUserBooking(ReminderType.BOOKING_REMINDER_1_HOUR))
                add(booking.dtoToUserBooking(ReminderType.BOOKING_REMINDER_24_HOUR))
                if (booking.isActiveBooking()) {
                    add(booking.dtoToUserBooking(ReminderType.BOOKING_REMINDER_CHECKIN))
                }
            } }
        // Stored rows that are not rebuilt here stay as they are, since saveBookings only inserts
        // or replaces.
        return bookingsDao.getBookings().map{
            val updatedModel = mutableListOf<UserBooking>()
            // If stored rows share an id, associateBy keeps the last one.
            val localModel = it.associateBy{it.id  }
            tempBookings.forEach{
                var booking : UserBooking = it
                // Keep the notified flag of bookings already stored locally
                if(localModel.containsKey(it.id))
                {
                    booking = it.copy(notified = localModel.getValue(it.id).notified)
                }
                updatedModel.add(booking)
            }
            // The write runs inside map, on the thread the Single emits on, before the merged list
            // is returned.
            bookingsDao.saveBookings(updatedModel)
            updatedModel
        }
    }

}
