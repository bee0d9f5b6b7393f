package app.modules

import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import com.cyvator.api.entities.response.SessionBooking
import com.cyvator.core.booking.entities.BookingDto
import org.joda.time.DateTime

/** The session's start, as the booking module reads it. */
internal val SessionClassDto.startTime: DateTime
    get() = startsAt

/** The same booking with another status. */
internal fun BookingDto.copy(status: SessionStatus): BookingDto = when (this) {
    is BookingDto.PrivateBooking -> copy(status = status)
    is BookingDto.GroupBooking -> copy(status = status)
}

/** The key a removed 1:1 booking is matched on (instructor, duration and start). */
internal val SessionBooking.sessionKey: String
    get() = getSessionKey()
