package booking

import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.booking.wrappers.BookingRequestParams

/**
 * The booking confirmation request for a class schedule entry at its studio.
 */
fun bookingRequestParams(entry: ScheduleEntry): BookingRequestParams =
    BookingRequestParams(studioId = entry.location.id, scheduleEntryId = entry.id)
